/*
 * Binds a list of MyImage entries to a RecyclerView of promoted-app rows. onCreateViewHolder
 * inflates row_ads and caches the icon and title views in the inner ViewHolder. onBindViewHolder
 * then fills those views from the entry at the bound position. Each bind loads the thumbnail
 * through Picasso, starts a flash animation on the icon and attaches a click listener built from
 * that entry. The holder and AppUrl fields are overwritten on every create or bind, so they
 * reflect only the latest call.
 */
package pelrinor.bestfriendstatus.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;

import pelrinor.bestfriendstatus.Model.MyImage;
import pelrinor.bestfriendstatus.R;

import java.util.ArrayList;

/**
 * Shows one row per MyImage with a thumbnail, a title and a tap target that opens the Play Store
 * details page for the package id held in getAppUrl().
 */
public class AdsImageAdapter extends RecyclerView.Adapter {
    Context ctx;
    public String AppUrl;
    ArrayList<MyImage> arrayList;
    ViewHolder holder;

    public AdsImageAdapter(Context ctx, ArrayList<MyImage> arrayList) {
        this.ctx = ctx;
        this.arrayList = arrayList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params declared in row_ads are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(ctx).inflate(R.layout.row_ads, null);
        holder = new ViewHolder(view);
        // Both child views are looked up once here, so each later bind only sets their content.
        holder.appIcon = view.findViewById(R.id.appicon);
        holder.txttitle = view.findViewById(R.id.appname);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // AppUrl ends up holding the value of whichever row was bound most recently, not a
        // particular visible row.
        AppUrl = arrayList.get(position).getAppUrl();
        // The cast holds because onCreateViewHolder returns the inner ViewHolder for every view
        // type.
        this.holder = (ViewHolder) holder;
        String thumbnail_name = arrayList.get(position).getThumbnail_name();
        Picasso.with(ctx).load(thumbnail_name).into(this.holder.appIcon);
        final String title = arrayList.get(position).getTitle();
        this.holder.txttitle.setText(title);
        // The animation starts again on every bind, so a recycled icon begins a new flash sequence
        // each time it is rebound.
        YoYo.with(Techniques.Flash)
                .duration(700)
                .repeat(10)
                .playOn(this.holder.appIcon);

        this.holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The https details URL is tried first, followed by the entry's value, for example
                // "details?id=" followed by "com.example.app". Only if no activity handles it does
                // the market: scheme get tried, and a failure there propagates out of onClick.
                try {
                    Intent intentM = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + arrayList.get(position).getAppUrl()));
                    ctx.startActivity(intentM);
                } catch (ActivityNotFoundException anfe) {
                    Intent intentM = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + arrayList.get(position).getAppUrl()));
                    ctx.startActivity(intentM);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows changes made to the list passed to
        // the constructor.
        return arrayList.size();

    }

    /**
     * Its fields are filled in by onCreateViewHolder rather than by its own constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView txttitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
