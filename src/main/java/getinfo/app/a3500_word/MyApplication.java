/*
 * Sets up the ActiveAndroid database layer once when the application process starts, before any
 * activity or service runs.
 */
package getinfo.app.a3500_word;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
