// Compile stand-in: Glide 3.7.0 names the support library's Fragment in an overload of
// Glide.with(...); the app never passes one.
package android.support.v4.app;

public class Fragment {
}
