/*
 * Holds process-wide mutable static state that screens read and write directly instead of passing
 * values around. The values live only as long as the process, and every field starts at zero,
 * false or the literals below on each restart. The delete-all dialog shows the pattern: it reads
 * frLove to choose which saved list to clear, and resets isHomeFragment afterwards.
 */
package helper;

public class Common {
    public static int idNumberGame1=0;
    public static int idNumberGame2=0;
    public static int idNumberGame3=0;
    public static int idNumberGame4=0;
    public static int idNumberGame5=0;
    public static boolean muahinh=false;
    public static int idNumberGame6=0;
    public static int idNumberGame7=0;
    public static int idNumberGame8=0;
    public static int idNumberGame9=0;
    public static int idNumberGame10=0;
    public static int idNumberGame11=0;
    public static int idNumberGame12=0;
    public static int idNumberGame13=0;
    public static int idNumberGame14=0;
    public static int idNumberGame15=0;
    public static int idNumberGame16=0;
    public static int idNumberGame17=0;
    public static int idNumberGame18=0;
    public static int idNumberGame19=0;
    public static int idNumberGame20=0;
    public static int idNumberGame21=0;
    public static int idNumberGame22=0;
    public static int idNumberGame23=0;
    public static int idNumberGame24=0;
    public static int idNumberGame25=0;
    public static int idNumberGame26=0;
    public static int idNumberGame27=0;
    /**
     * Fields with the same prefix and a numeric suffix are separate counters; none of them is tied
     * to another by the code here.
     */
    public static int idNumberGame=0;
    public static boolean isHomeFragment=false;

    public static int notifi=0;

    /**
     * DialogDelAllFragment treats 1 as "the Word_Love list is showing"; any other value makes it
     * clear Word_Love2 instead.
     */
    public static int frLove=0;

    public static boolean isWlMain =false;
    public static boolean mRunning=false;
    public static int h=0;
    public static int m=0;
    public static int time=0;
    public static int tmpItempos=0;
    public static int tmpPos=0;

    public static boolean reMind = false;
    /**
     * Twenty-six slots, all zero at start, so valid indices run from 0 to 25.
     */
    public static int [] idHos1={0,0,0,0,0,   0,0,0,0,0,0,0,0,     0,0,0,0,0,   0,0,0,0,0,    0,   0,0 };
    /**
     * Four slots, indices 0 to 3.
     */
    public static int [] idHos2 = {0,0,0,0};
    /**
     * Four fixed labels, at indices 0 to 3.
     */
    public static String   [] arrType ={"Danh Từ", "Động Từ","Tính Từ","Trạng Từ"};



}
