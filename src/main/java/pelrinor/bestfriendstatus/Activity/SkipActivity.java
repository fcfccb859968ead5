/*
 * Landing screen opened by the splash. It shows a fixed local list of four apps, a horizontal list
 * of apps loaded from the same web service endpoint as the more-apps screen, and a skip button
 * that opens MainActivity. As in that screen, the local list is built first, then the view and the
 * list that the network callback writes into, and the request is queued last. The back key is
 * intercepted with a feedback prompt, so only the skip button or the prompt's "No" finish this
 * screen through the code here.
 */
package pelrinor.bestfriendstatus.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import pelrinor.bestfriendstatus.Adapter.AdsImageAdapter;
import pelrinor.bestfriendstatus.Adapter.MyAdsAdapter;
import pelrinor.bestfriendstatus.AllAds.ISAAllKeyStore;
import pelrinor.bestfriendstatus.AppController;
import pelrinor.bestfriendstatus.Common;
import pelrinor.bestfriendstatus.Model.MyAds;
import pelrinor.bestfriendstatus.Model.MyImage;
import pelrinor.bestfriendstatus.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkipActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    AdsImageAdapter adapter;
    /**
     * The activity itself, captured so the anonymous listeners below can use it as a Context.
     */
    Context ctx = this;
    ArrayList<MyImage> arrayList;
    String title;
    String appUrl;
    String thumbnail_name;

    /**
     * Local entries for the single-column list; they are filled in getDataFromLocal and never
     * change afterwards.
     */
    List<MyAds> myAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        getDataFromLocal();
        allocatememory();
        // Must follow allocatememory, because the response handler appends to arrayList and sets
        // up recyclerView.
        getDataFromServer();
    }

    private void allocatememory() {
        recyclerView=findViewById(R.id.recyclerview);
        arrayList=new ArrayList<>();


        // Finishing after launching MainActivity removes this screen from the back stack, so
        // pressing back in MainActivity does not return here.
        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SkipActivity.this,MainActivity.class));
                finish();
            }
        });
    }

    private void getDataFromServer()
    {
        // Same endpoint and response layout as the more-apps screen: a status object at 0, a count
        // object at 1, and app records from 2 onward.
        String url= Common.GetWebServiceUrl()+"AttitudeStatus.php";

        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Any status other than "no" is shown to the user as a toast. A missing key,
                    // or fewer than two elements, throws JSONException, which is only logged under
                    // the tag "tr".
                    String error=response.getJSONObject(0).getString("error");

                    if(error.equals("no")){
                        // A count of 0 shows "Record Not Found" and builds no adapter.
                        if(response.getJSONObject(1).getInt("count")==0){
                            Toast.makeText(ctx,"Record Not Found",Toast.LENGTH_LONG).show();
                        }else{
                            int length=response.length();
                            // Starts at 2 to skip the status and count objects; a 4-element
                            // response gives 2 apps.
                            for(int i=2;i<length;i++){
                                JSONObject jsonObject=response.getJSONObject(i);
                                title=jsonObject.getString("app_name");
                                appUrl=jsonObject.getString("app_url");
                                thumbnail_name=jsonObject.getString("app_icon");
                                MyImage appData=new MyImage(title,appUrl,thumbnail_name);
                                arrayList.add(appData);
                            }

                            // The adapter is attached only on a successful nonzero response, and
                            // the layout manager is set in the same step, so the horizontal list
                            // stays empty until then.
                            adapter=new AdsImageAdapter(ctx,arrayList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(ctx,RecyclerView.HORIZONTAL,false));
                            recyclerView.setAdapter(adapter);

                        }
                    }else{
                        Toast.makeText(ctx,error,Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException e){
                    Log.d("tr",e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Queued asynchronously, so the skip button works before any server result arrives.
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    private void getDataFromLocal() {

        // Each entry pairs a display title with an identifier string and a drawable resource.
        myAds = new ArrayList<>();
        myAds.add(new MyAds("Yadav Attitude Status", "original.beststatus.yadavattitudestatus",R.drawable.oad_icon_yadav));
        myAds.add(new MyAds("Khatarnak Attitude Status", "smart.beststatus.khatarnakattitudestatus",R.drawable.sad_icon_khatarnak));
        myAds.add(new MyAds("Royal King Attitude Status", "original.beststatus.royalkingattitudestatus",R.drawable.oad_icon_royal));
        myAds.add(new MyAds("Mahakal Shayari", "indianstatus.mahakalshayri",R.drawable.isa_icon_mahakal));

        // This local variable shadows the recyclerView field: it points at recyclerview1, while
        // the field holds the server list's view.
        RecyclerView recyclerView = findViewById(R.id.recyclerview1);
        MyAdsAdapter adapter = new MyAdsAdapter(this, myAds);


        // A span count of 1 makes the grid a single column, one entry per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));
        recyclerView.setAdapter(adapter);

    }

    private void showDialog() {
        final Animation myFadeInAnimation = new AlphaAnimation(0.5f, 2f);
        myFadeInAnimation.setInterpolator(new AccelerateInterpolator());
        myFadeInAnimation.setStartOffset(150);
        myFadeInAnimation.setDuration(300);
        myFadeInAnimation.setRepeatCount(Animation.INFINITE);
        myFadeInAnimation.setRepeatMode(Animation.REVERSE);


        final Dialog rankDialog = new Dialog(ctx);
        rankDialog.setContentView(R.layout.ads_dialog);

        final Button button_install = rankDialog.findViewById(R.id.button_install);
        final Button button_Exit = rankDialog.findViewById(R.id.button_Exit);
        final Button button_Cancel = rankDialog.findViewById(R.id.button_Cancel);
        ImageView imageView_gif = rankDialog.findViewById(R.id.imgView);

        imageView_gif.setAnimation(myFadeInAnimation);

        button_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=smart.beststatus.statushindiattitudekillerroyal")));

                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=smart.beststatus.statushindiattitudekillerroyal")));

                }
            }
        });

        button_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        button_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rankDialog.dismiss();
            }
        });

        rankDialog.show();
    }

    /**
     * There is no call to super, so back never finishes the activity by itself. "No" cancels the
     * prompt and then finishes. "Yes" passes this activity to ISAAllKeyStore.RatingDialog and does
     * not finish here. Because the prompt is cancelable, tapping outside it just closes it and
     * leaves this screen open.
     */
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Share Your Feedback...")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ISAAllKeyStore.RatingDialog(SkipActivity.this);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        // create and show happen on each back press, so every press builds a fresh prompt.
        AlertDialog alert = builder.create();
        alert.show();
    }
}
