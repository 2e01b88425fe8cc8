package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

/**
 * ActiveAndroid maps this class to table "tblWordType". As in Word_Love2, the Java field TypeId is
 * stored in the column named "TopicId"; the type ids 1 to 4 follow Common.arrType.
 */
@Table(name = "tblWordType")
public class WordType extends Model implements Serializable {
    @Column(name = "WordId")
    int WordId;

    @Column(name = "Word")
    String Word;

    @Column(name = "Mean")
    String Mean;

    @Column(name = "TopicId")
    int TypeId;

    public WordType() {}

    public WordType(int wordId, String word, String mean, int typeId) {
        WordId = wordId;
        Word = word;
        Mean = mean;
        TypeId = typeId;
    }

    public int getWordId() {
        return WordId;
    }

    public String getWord() {
        return Word;
    }

    public String getMean() {
        return Mean;
    }

    public int getTypeId() {
        return TypeId;
    }

    public static WordType findById(int id) {
        return new Select().from(WordType.class).where("WordId=?", id).executeSingle();
    }

    public static List<WordType> findByTopicId(int id) {
        return new Select().from(WordType.class).where("TopicId=?", id).orderBy("WordId ASC").execute();
    }

    public static List<WordType> getAll() {
        return new Select().from(WordType.class).execute();
    }

    public static void delete(WordType wordType) {
        wordType.delete();
    }

    /**
     * The values are copied into a fresh WordType, so save() always inserts a new row.
     */
    public static void inSert(WordType wordType) {
        try {
            new WordType(wordType.getWordId(), wordType.getWord(), wordType.getMean(),
                    wordType.getTypeId()).save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
