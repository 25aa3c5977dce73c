// Stand-in for android.support.v7.app.ActionBar (appcompat-v7 28): the framework ActionBar of an
// AppCompatActivity.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public CharSequence getTitle() {
        return bar.getTitle();
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
