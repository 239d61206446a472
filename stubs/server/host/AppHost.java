package host;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ttt.htong.mngr.R;

/**
 * Stand-in for the Android host: Robolectric runs the app here. Started by the README's command
 * (mvn -B -q test -Dtest=AppHost -Did=<id> -Dpw=<pw>), it starts the stubs, runs Main, logs in with
 * -Did/-Dpw, prints what the main screen lists and saves a picture of it to target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp-land")
public class AppHost {

    @Test
    public void run() throws Exception {
        Host h = new Host();
        h.start();
        boolean ok = h.loginAndLoad(System.getProperty("id", ""), System.getProperty("pw", ""), false);
        print("오더", h, R.id.main_list_ord);
        print("가맹점", h, R.id.main_list_store);
        print("기사", h, R.id.main_list_gs);

        View root = h.main.getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        File f = new File("target/main.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + f.getAbsolutePath());
        h.stop();
        assertTrue("login failed or the main screen stayed empty", ok);
    }

    private static void print(String title, Host h, int list) {
        System.out.println("== " + title);
        for (String r : h.rows(list))
            System.out.println("  " + r);
    }
}
