/*
 * Maps rows of the tblbathinh table through ActiveAndroid. The integer columns QId and PId and the
 * text column Dapan are exposed through plain getters and setters. findById looks a row up by QId,
 * not by the row id that Model keeps itself.
 */
package data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;

@Table(name = "tblbathinh")
public class Bathinh extends Model implements Serializable {
    public int getQid() {
        return Qid;
    }

    public void setQid(int qid) {
        Qid = qid;
    }

    public String getDapan() {
        return Dapan;
    }

    public void setDapan(String dapan) {
        Dapan = dapan;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int pid) {
        Pid = pid;
    }

    @Column(name = "QId")
    int Qid;

    @Column(name = "Dapan")
    String Dapan;

    @Column(name = "PId")
    int Pid;

    /**
     * ActiveAndroid builds loaded rows through a no-argument constructor, so this one must stay.
     */
    public Bathinh(){}

    public Bathinh(int qid, String dapan, int pid) {
        Qid = qid;
        Dapan = dapan;
        Pid = pid;
    }

    public static Bathinh findById(int id) {
        return new Select().from(Bathinh.class).where("QId=?", id).executeSingle();
    }
}
