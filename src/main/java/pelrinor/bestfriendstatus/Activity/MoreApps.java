/*
 * Shows two lists of other apps: a fixed local list of four entries and a horizontal list filled
 * from a JSON array fetched with Volley. onCreate first asks for a full-screen ad. It then builds
 * the local list, then looks up the server list's RecyclerView and creates its backing list, and
 * only then queues the request, because the response handler writes into both. The response is
 * read as a status object at index 0, a count object at index 1, and app records from index 2
 * onward.
 */
package pelrinor.bestfriendstatus.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.facebook.ads.AdView;

import pelrinor.bestfriendstatus.Adapter.AdsImageAdapter;
import pelrinor.bestfriendstatus.Adapter.MyAdsAdapter;
import pelrinor.bestfriendstatus.AllAds.ISAFullScreenAd;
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

public class MoreApps extends Activity{
    RecyclerView recyclerView;
    AdsImageAdapter adapter;
    /**
     * Set at construction to the activity itself, so the anonymous Volley listener can hand it to
     * Toast and the adapter.
     */
    Context ctx = this;
    ArrayList<MyImage> arrayList;
    /**
     * Scratch fields that each pass of the response loop overwrites; after the loop they hold the
     * last record's values.
     */
    String title;
    String appUrl;
    String thumbnail_name;

    List<MyAds> myAds;
    AdView adView;
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        ISAFullScreenAd.FullScreenAdShow(this);
        getDataFromLocal();
        allocatememory();
        // Must run after allocatememory: the response callback appends to arrayList and configures
        // recyclerView, and both are null until then.
        getDataFromServer();
    }

    private void showBanner() {
    }

    private void allocatememory() {
        recyclerView=findViewById(R.id.recyclerview);
        arrayList=new ArrayList<>();
    }

    private void getDataFromServer()
    {
        String url= Common.GetWebServiceUrl()+"AttitudeStatus.php";

        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Any status other than "no" is shown as a toast. A response with fewer than
                    // two elements, or with a missing key, throws JSONException, which is only
                    // logged.
                    String error=response.getJSONObject(0).getString("error");

                    if(error.equals("no")){
                        // A count of 0 stops before the loop. Otherwise the loop is bounded by
                        // response.length(), not by this count.
                        if(response.getJSONObject(1).getInt("count")==0){
                            Toast.makeText(ctx,"Record Not Found",Toast.LENGTH_LONG).show();
                        }else{
                            int length=response.length();
                            // Records start at index 2, past the status and count objects; for
                            // example, a 5-element response yields 3 apps from indices 2, 3 and 4.
                            for(int i=2;i<length;i++){
                                JSONObject jsonObject=response.getJSONObject(i);
                                title=jsonObject.getString("app_name");
                                appUrl=jsonObject.getString("app_url");
                                thumbnail_name=jsonObject.getString("app_icon");
                                MyImage appData=new MyImage(title,appUrl,thumbnail_name);
                                arrayList.add(appData);
                            }

                            // The adapter and the horizontal layout are attached only after a
                            // successful nonzero response, so until then this list has no adapter.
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
        // The request runs asynchronously on the queue held by AppController, so onCreate returns
        // before any server entry exists.
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    private void getDataFromLocal() {

        // Each entry is a title, an identifier string and a drawable; the list is rebuilt on every
        // onCreate.
        myAds = new ArrayList<>();
        myAds.add(new MyAds("Bad Boy Attitude Status", "beststatus.badboyattitudestatus",R.drawable.iat_icon_boy));
        myAds.add(new MyAds("Dosti Shayari", "pelrinor.dostishayari",R.drawable.isa_icon_dostii));
        myAds.add(new MyAds("Gurjar Attitude Status", "original.beststatus.gurjarattitudestatus",R.drawable.oad_icon_gurjar));
        myAds.add(new MyAds("Maratha Status", "bestapp.marathistatus",R.drawable.iat_icon_maratha));

        RecyclerView recyclerView1 = findViewById(R.id.recyclerview1);
        MyAdsAdapter adapter = new MyAdsAdapter(this, myAds);


        // A span count of 1 lays the entries out in a single column.
        recyclerView1.setLayoutManager(new GridLayoutManager(this,1));
        recyclerView1.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
