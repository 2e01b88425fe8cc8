/*
 * Maps one vocabulary entry of tbl3500Word through ActiveAndroid: a WordId, text fields for word,
 * type, spelling, meaning, example and example meaning, and a TopicId that groups entries. Static
 * helpers query by WordId or TopicId, delete rows and insert copies. Rows returned by the queries
 * come back filled from the columns named in the annotations.
 */
package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "tbl3500Word")
public class Word extends Model implements Serializable {
    @Column(name = "WordId")
    int WordId;

    @Column(name = "Word")
    String Word;

    @Column(name = "WordType")
    String WordType;

    @Column(name = "Spell")
    String Spell;

    @Column(name = "Mean")
    String Mean;

    @Column(name = "Ex")
    String Ex;

    @Column(name = "ExMean")
    String ExMean;

    @Column(name = "TopicId")
    int TopicId;

    /**
     * No-argument constructor, used by ActiveAndroid when it loads rows and by inSert to start a
     * fresh copy.
     */
    public Word() {}
    /**
     * Leaves WordId and TopicId at 0.
     */
    public Word(String word, String wordType, String spell, String mean, String ex, String exMean) {
        Word = word;
        WordType = wordType;
        Spell = spell;
        Mean = mean;
        Ex = ex;
        ExMean = exMean;
    }
    public Word(int wordId) {
        WordId = wordId;
    }
    public Word(int wordId, String word, String wordType, String spell, String mean, String ex, String exMean, int topicId) {
        WordId = wordId;
        Word = word;
        WordType = wordType;
        Spell = spell;
        Mean = mean;
        Ex = ex;
        ExMean = exMean;
        TopicId = topicId;
    }

    public String getEx() {
        return Ex;
    }

    public void setEx(String ex) {
        Ex = ex;
    }

    public String getExMean() {
        return ExMean;
    }

    public void setExMean(String exMean) {
        ExMean = exMean;
    }

    public String getMean() {
        return Mean;
    }

    public void setMean(String mean) {
        Mean = mean;
    }

    public String getSpell() {
        return Spell;
    }

    public void setSpell(String spell) {
        Spell = spell;
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public int getWordId() {
        return WordId;
    }

    public void setWordId(int wordId) {
        WordId = wordId;
    }
    public String getWordType() {
        return WordType;
    }

    public void setWordType(String wordType) {
        WordType = wordType;
    }
    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }

    /**
     * Matches on the WordId column, not on Model's own row id; SQLite compares column names
     * without regard to case, so WordID finds it. executeSingle gives the first match, or null
     * when there is none.
     */
    public static Word findById(int id) {
        return new Select().from(Word.class).where("WordID=?", id).executeSingle();
    }
    /**
     * Returns the words of one topic sorted by WordId ascending, so entries always come back in
     * the same order.
     */
    public static List<Word> findByTopicId(int id) {
        return new Select().from(Word.class).where("TopicId=?", id).orderBy("WordId ASC").execute();
    }
    public static List<Word> getAll() {
        return new Select().from(Word.class).execute();
    }
    public static void delete(Word word) {
        word.delete();
    }
    /**
     * Removes rows whose WordId equals id, again by column and not by row id.
     */
    public static Word delById(int id) {
        return new Delete().from(Word.class).where("WordID=?", id).executeSingle();
    }
    public  static Word deleteAll(int id) {
        return new Delete().from(Word.class).where("WordID=?", id).executeSingle();
    }
    /**
     * Copies every field into a new Word before saving, so save() inserts a new row instead of
     * updating a row the passed object may already be tied to. Any exception from the getters or
     * save is printed and swallowed, a null word included, so callers get no sign of failure.
     */
    public static void inSert(Word word) {
        Word word2 = new Word();
        try {
            word2.setWordId(word.getWordId());
            word2.setWord(word.getWord());
            word2.setWordType(word.getWordType());
            word2.setSpell(word.getSpell());
            word2.setMean(word.getMean());
            word2.setEx(word.getEx());
            word2.setExMean(word.getExMean());
            word2.setTopicId(word.getTopicId());
            word2.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
