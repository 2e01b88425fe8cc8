package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

/**
 * ActiveAndroid maps this class to table "tblTopic". TopicId is one-based and matches the TopicId
 * of the words in tbl3500Word.
 */
@Table(name = "tblTopic")
public class Topic extends Model implements Serializable {
    @Column(name = "TopicId")
    int TopicId;

    @Column(name = "TopicName")
    String TopicName;

    public Topic() {}

    public String getTopicName() {
        return TopicName;
    }

    public static Topic findTById(int id) {
        return new Select().from(Topic.class).where("TopicId=?", id).executeSingle();
    }

    /**
     * Sorted by TopicId, so a grid position plus one is the topic's id.
     */
    public static List<Topic> getAll() {
        return new Select().from(Topic.class).orderBy("TopicId ASC").execute();
    }
}
