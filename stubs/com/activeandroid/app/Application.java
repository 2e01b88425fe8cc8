// Stand-in for ActiveAndroid's Application base class: a plain android.app.Application.
// Subclasses call ActiveAndroid.initialize(this) themselves in onCreate.
package com.activeandroid.app;

public class Application extends android.app.Application {
}
