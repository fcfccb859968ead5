/*
 * Lists text statuses read from a local database and opens the viewer for a tapped row. The list
 * and the tapped position are shared through public static fields that ViewTextActivity reads
 * directly to show the entry and step between neighbours. Both fields must therefore be set before
 * that activity starts. A small native ad is placed in the layout, and a full-screen ad is
 * requested on creation.
 */
package pelrinor.bestfriendstatus.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pelrinor.bestfriendstatus.Adapter.TextAdapter;
import pelrinor.bestfriendstatus.AllAds.ISAFullScreenAd;
import pelrinor.bestfriendstatus.AllAds.ISASmallNativeCommon;
import pelrinor.bestfriendstatus.AllAds.TemplateView;
import pelrinor.bestfriendstatus.Model.DbHelper;
import pelrinor.bestfriendstatus.Model.NameData;
import pelrinor.bestfriendstatus.Model.RecyclerItemClickListener;
import pelrinor.bestfriendstatus.R;

import java.util.ArrayList;
import java.util.List;

public class TextStatusActivity extends AppCompatActivity {
    RecyclerView rv;
    DbHelper mydb;
    Cursor c;
    /**
     * Replaced with the database result on each onCreate; it is static so the viewer can page
     * through this same list.
     */
    public static List<NameData> textList = new ArrayList<>();
   /**
    * Position of the last tapped row; the viewer uses it as its starting index.
    */
   public static int  selecteditem;
    /**
     * Sent as the "activity" extra; the viewer matches it against "TextFragment" to take its
     * displayed text from textList at selecteditem.
     */
    String str_activity = "TextFragment";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status);
        ISAFullScreenAd.FullScreenAdShow(this);
        LinearLayout linearLayout = findViewById(R.id.nativeContains);
        TemplateView templateView = findViewById(R.id.my_template_ad);
        new ISASmallNativeCommon(TextStatusActivity.this, linearLayout, templateView);
        rv = findViewById(R.id.recyler_view);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again.
        rv.setHasFixedSize(true);

        rv.setLayoutManager(llm);

        //Database Create
        mydb = new DbHelper(this);
        mydb.createDb(true);

        //Get TextList From Db
        textList = DbHelper.getMainListName1();

        // Adapter
        rv.setAdapter(new TextAdapter(this,textList));

        // Intent to ViewActivity ....
        rv.addOnItemTouchListener(new RecyclerItemClickListener(this, rv,
                new RecyclerItemClickListener.OnItemClickListener() {
                    public void onItemClick(View view, int position) {
                        // Must be written before startActivity, because the viewer reads it in its
                        // own onCreate.
                        selecteditem = position;

                        Intent intent = new Intent(TextStatusActivity.this, ViewTextActivity.class);

                        // The "position" extra carries the status text itself, not an index; the
                        // index travels only through selecteditem.
                        intent.putExtra("position", textList.get(position).getStatusname());
                        intent.putExtra("activity",str_activity);

                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }
}
