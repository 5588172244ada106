/*
 * Hands the edited image on to disk. At creation it takes the bitmap from EraserActivity's static
 * resultBitmap and shows it. Each press of the save button writes that bitmap to a new PNG in the
 * shared pictures directory and reports the file name, or the error message, in a toast.
 */
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shows the cut-out that EraserActivity hands over and saves it as a PNG in the pictures folder. */
public class FeatherActivity extends Activity implements View.OnClickListener {
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feather);
        // The static field is read only here, so the screen shows and saves the bitmap that was
        // present when it opened.
        bitmap = EraserActivity.resultBitmap;
        ((ImageView) findViewById(R.id.feather_img)).setImageBitmap(bitmap);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked. If the directory can't be made, opening the stream
        // below throws, and the catch handles it.
        dir.mkdirs();
        // The name comes from the current time in milliseconds, so repeated saves add new files
        // rather than overwrite one.
        File file = new File(dir, "eraser_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the alpha channel, so erased pixels stay transparent in the file. PNG is
            // lossless and ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, getString(R.string.saved_as, file.getName()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
