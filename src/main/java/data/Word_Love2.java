/*
 * Maps saved entries of tblWordLove2 through ActiveAndroid, with WordId, Word, Mean and an integer
 * kept in the TopicId column. Rows are looked up by WordId, listed, deleted one by one or all at
 * once, and inserted by copying the fields of a WordType object.
 */
package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "tblWordLove2")
public class Word_Love2 extends Model implements Serializable {
    @Column(name = "WordId")
    int WordId;

    @Column(name = "Word")
    String Word;

    @Column(name = "Mean")
    String Mean;

    /**
     * The Java field is TypeId, but the column is TopicId, so queries written against the table
     * must use TopicId.
     */
    @Column(name = "TopicId")
    int TypeId;


    public Word_Love2(){}

    public Word_Love2(int wordId, String word, String mean, int typeId) {
        WordId = wordId;
        Word = word;
        Mean = mean;
        TypeId = typeId;
    }


    /**
     * Leaves WordId and TypeId at 0.
     */
    public Word_Love2(String word, String mean) {
        Word = word;
        Mean = mean;
    }

    public int getWordId() {
        return WordId;
    }

    public void setWordId(int wordId) {
        WordId = wordId;
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public String getMean() {
        return Mean;
    }

    public void setMean(String mean) {
        Mean = mean;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    /**
     * Looks up by the WordId column rather than Model's row id; executeSingle gives the first
     * match or null.
     */
    public static Word_Love2 findById(int id) {
        return new Select().from(Word_Love2.class).where("WordId=?", id).executeSingle();
    }

    public static List<Word_Love2> getAll() {
        return new Select().from(Word_Love2.class).execute();
    }

    public static void delete(Word_Love2 word_love) {
        word_love.delete();
    }
    /**
     * Deletes every row of the table, since no where clause is given.
     */
    public static List deleteAll() {
        return new Delete().from(Word_Love2.class).execute();
    }

    /**
     * Builds a fresh row from the WordType's values and saves it as a new insert. Any exception, a
     * null wordType included, is printed and not rethrown.
     */
    public static void inSert(WordType wordType) {
        Word_Love2 word_love = new Word_Love2();
        try {
            word_love.setWordId(wordType.getWordId());
            word_love.setWord(wordType.getWord());
            word_love.setMean(wordType.getMean());
            word_love.setTypeId(wordType.getTypeId());
            word_love.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
