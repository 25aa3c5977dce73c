// Stand-in for android.support.v4.app.ShareCompat (support library 28): builds an ACTION_SEND
// intent and starts it through the system chooser.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public final class ShareCompat {

    public static class IntentBuilder {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence chooserTitle;

        private IntentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static IntentBuilder from(Activity launchingActivity) {
            // Leaves out the calling package and activity extras and the flag that the library's
            // from() puts on the intent.
            return new IntentBuilder(launchingActivity);
        }

        public IntentBuilder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public IntentBuilder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public IntentBuilder setSubject(String subject) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            return this;
        }

        public IntentBuilder setChooserTitle(CharSequence title) {
            chooserTitle = title;
            return this;
        }

        public void startChooser() {
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
