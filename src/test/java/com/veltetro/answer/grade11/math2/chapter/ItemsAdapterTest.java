/*
 * Checks that ItemsAdapter loads each entry's image over HTTP. A local server on the loopback
 * address answers every path with the same 8 by 8 PNG, two entries point at it, and the test polls
 * until both rows show a drawable. The server is stopped in finally, so it goes down even when an
 * assertion fails.
 */
package com.veltetro.answer.grade11.math2.chapter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.veltetro.answer.grade11.math2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ItemsAdapterTest {

    @Test
    public void eachRowShowsTheImageLoadedFromItsAddress() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body length is sent up front, so the client reads exactly png.size() bytes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new ItemsAdapter(activity, new ArrayList<>(List.of(
                    new SubjectData(base + "/1.png", "1"), new SubjectData(base + "/2.png", "2")))));
            activity.setContentView(list);
            // Up to 100 rounds of 50 ms each, about five seconds in all. Each round idles the main
            // looper so that finished loads reach the views, then sleeps while the fetches run off
            // the main thread.
            for (int i = 0; i < 100 && !(loaded(list, 0) && loaded(list, 1)); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            for (int i = 0; i < 2; i++) assertNotNull(image(list, i).getDrawable());
        } finally {
            server.stop(0);
        }
    }

    private static ImageView image(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.subject_image);
    }

    private static boolean loaded(RecyclerView list, int row) {
        // The child count is checked first because getChildAt returns null for a row that has not
        // been laid out yet.
        return list.getChildCount() > row && image(list, row).getDrawable() != null;
    }
}
