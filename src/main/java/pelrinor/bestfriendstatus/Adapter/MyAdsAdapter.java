/*
 * Binds a caller's List of MyAds to row_ads rows, one row per element, so the count is the list
 * size. Each bind sets the icon resource and name and replaces the row's click listener. The new
 * listener sends an ACTION_VIEW intent for the Play Store URL built from that item's package id.
 * The list is kept by reference, so the caller must notify the adapter after changing it.
 */
package pelrinor.bestfriendstatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pelrinor.bestfriendstatus.Model.MyAds;
import pelrinor.bestfriendstatus.R;

import java.util.List;

/**
 * Shows the local list of other apps, one row per MyAds with its icon and name; a tap opens that
 * app's Play Store details page.
 */
public class MyAdsAdapter extends RecyclerView.Adapter<MyAdsAdapter.ViewHolder> {
    Context context;
    List<MyAds> myAds;

    public MyAdsAdapter(Context context, List<MyAds> myAds) {
        this.context = context;
        this.myAds = myAds;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take RecyclerView layout params
        // and leaves attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ads, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the listener below can capture this row's item; since each bind
        // replaces the listener, a recycled row opens the app it now shows.
        final MyAds ad = myAds.get(position);
        holder.icon.setImageResource(ad.getIcon());
        holder.name.setText(ad.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + ad.getPackageName())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return myAds.size();
    }

    /**
     * Looks up the two child views once per inflated row, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public ViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.appicon);
            name = view.findViewById(R.id.appname);
        }
    }
}
