// Compile stand-in: Glide 3.7.0 names the support library's FragmentActivity in an overload of
// Glide.with(...); the app's activities are plain Activities.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
