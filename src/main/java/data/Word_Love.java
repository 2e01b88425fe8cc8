package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

/**
 * ActiveAndroid maps this class to table "tblWordLove": the favourite topic words, with the
 * columns of Word.
 */
@Table(name = "tblWordLove")
public class Word_Love extends Model implements Serializable {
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

    public Word_Love() {}

    public int getWordId() {
        return WordId;
    }

    public String getWord() {
        return Word;
    }

    public String getWordType() {
        return WordType;
    }

    public String getSpell() {
        return Spell;
    }

    public String getMean() {
        return Mean;
    }

    public String getEx() {
        return Ex;
    }

    public static Word_Love findById(int id) {
        return new Select().from(Word_Love.class).where("WordId=?", id).executeSingle();
    }

    public static List<Word_Love> getAll() {
        return new Select().from(Word_Love.class).execute();
    }

    public static void delete(Word_Love word_love) {
        word_love.delete();
    }

    /**
     * This has no WHERE clause, so it empties the whole table.
     */
    public static List deleteAll() {
        return new Delete().from(Word_Love.class).execute();
    }

    /**
     * The word's fields are copied into a new row, so each call inserts again. Failures are only
     * printed.
     */
    public static void inSert(Word word) {
        Word_Love word_love = new Word_Love();
        try {
            word_love.WordId = word.getWordId();
            word_love.Word = word.getWord();
            word_love.WordType = word.getWordType();
            word_love.Spell = word.getSpell();
            word_love.Mean = word.getMean();
            word_love.Ex = word.getEx();
            word_love.ExMean = word.getExMean();
            word_love.TopicId = word.getTopicId();
            word_love.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
