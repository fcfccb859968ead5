/*
 * The viewer keeps two pieces of state that can differ. index points into the shared static list
 * and drives prev, next and the TextView. status is the string that the send, share and copy
 * buttons use. On open, status comes from the "position" extra, while the TextView, for the
 * list-screen caller, shows the list entry with the marker character still in it. Any step with
 * prev or next calls showStatus, which brings the two back into line.
 */
package pelrinor.bestfriendstatus.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import pelrinor.bestfriendstatus.AllAds.ISAFullScreenAd;
import pelrinor.bestfriendstatus.AllAds.ISANativeCommon;
import pelrinor.bestfriendstatus.AllAds.TemplateView;
import pelrinor.bestfriendstatus.Model.DbHelper;
import pelrinor.bestfriendstatus.R;

/**
 * Shows a single status. Prev and next step through TextStatusActivity.textList, and WhatsApp,
 * share and copy act on the status shown: at first the text passed in the intent.
 */
public class ViewTextActivity extends AppCompatActivity {
    /**
     * Kept within 0..size-1, because prev and next refuse to step past either end.
     */
    int index=0;
    private ImageView fav;
    private ImageView delete;
    ImageView next;
    ImageView prev;
    private TextView tx;
    DbHelper myDb;
    String status;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_text);
        ISAFullScreenAd.FullScreenAdShow(this);
        LinearLayout linearLayout = findViewById(R.id.nativeContains);
        TemplateView templateView = findViewById(R.id.my_template_ad);
        new ISANativeCommon(ViewTextActivity.this, linearLayout,templateView);

        myDb = new DbHelper(this);
        myDb.createDb(true);
        final ImageView wapp_imageview = findViewById(R.id.whatsapp);
        ImageView share_imageview = findViewById(R.id.share);
        ImageView copy_imageview = findViewById(R.id.copy);
        prev=findViewById(R.id.prev);
        next=findViewById(R.id.next);
        delete=findViewById(R.id.delete);
        tx = findViewById(R.id.full_text);
        Intent i = getIntent();
        status = i.getStringExtra("position");

            // Removes every occurrence of the surrogate-pair character, so the text that is sent
            // lacks it even though the TextView, filled from the list below, still shows it.
            status = status.replace("\ud83d\udd39", "");

        String CallActivity = i.getStringExtra("activity");
        // Chooses the start based on the caller name in the "activity" extra. For "TextFragment",
        // the text shown comes from the static list at selecteditem.
        if (CallActivity.equals("FavouriteTextActivity")){
            index = TextStatusActivity.selecteditem;

        }else if (CallActivity.equals("TextFragment")) {
            index = TextStatusActivity.selecteditem;
            tx.setText(TextStatusActivity.textList.get(index).getStatusname());

        }

        wapp_imageview.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // setPackage limits the intent to the com.whatsapp package. If that app is absent,
                // startActivity throws ActivityNotFoundException, which is caught and ignored, so
                // the tap does nothing.
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_TEXT, status);
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException ex) {}
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At 0 a toast replaces the step; for example, at index 1 a tap moves to 0 and
                // redraws through showStatus.
                if(index ==0){

                    Toast.makeText(ViewTextActivity.this, "You Reached Start of the Content", Toast.LENGTH_LONG).show();
                }else {
                    index--;
                    showStatus();
                }


            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The upper bound is size - 1: for a list of 10, index 9 is the last one
                // reachable.
                if ( index ==TextStatusActivity.textList.size() -1){

                    Toast.makeText(ViewTextActivity.this, "You Reached End of the Content", Toast.LENGTH_LONG).show();

                }else{
                    index++;
                    showStatus();

                }

            }
        });



        share_imageview.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The NEW_DOCUMENT flag goes on the inner ACTION_SEND intent that the chooser
                // wraps, not on the chooser intent itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_TEXT, status);
                startActivity(Intent.createChooser(intent, "Share link!"));
            }
        });
        copy_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies status rather than the TextView contents, so the clip has the marker
                // removed.
                ClipData clip = ClipData.newPlainText("Copy", status);
                clipboard.setPrimaryClip(clip);
            }
        });
    }

    /** Shows the status at index; WhatsApp, share and copy then send it, U+1F539 stripped. */
    private void showStatus() {
        String shown = TextStatusActivity.textList.get(index).getStatusname();
        tx.setText(shown);
        status = shown.replace("\ud83d\udd39", "");
    }
}
