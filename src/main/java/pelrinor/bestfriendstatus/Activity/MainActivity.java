/*
 * Sets up the home screen. onCreate inflates activity_main and gives each of its two buttons a
 * listener that starts another activity with an explicit intent. It then fills a vertical
 * RecyclerView with the drawables in images through ImageAdapter. This activity never finishes
 * itself, so it stays on the back stack under the screens it starts.
 */
package pelrinor.bestfriendstatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pelrinor.bestfriendstatus.Adapter.ImageAdapter;
import pelrinor.bestfriendstatus.R;

/**
 * Home screen after Skip: buttons to the text statuses and to more apps, and a list of images.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Drawable resource ids passed to ImageAdapter, in row order; SkipAndHomeTest expects exactly
     * three rows, each an ImageView with a drawable.
     */
    int[] images = {R.drawable.image_one, R.drawable.image_two, R.drawable.image_three};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null until it
        // is.
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_text_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, TextStatusActivity.class));
            }
        });
        findViewById(R.id.btn_more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MoreApps.class));
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks
        // them vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ImageAdapter(this, images));
    }
}
