/*
 * Displays an array of drawable resource ids in a RecyclerView, one image_item_layout row per id.
 * The holder caches the item ImageView when it is created, and the row count is the array length.
 */
package pelrinor.bestfriendstatus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pelrinor.bestfriendstatus.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>{

    private int[] images;
    Context context;

    public ImageAdapter(Context context ,int[] images){

        this.images = images;
        this.context = context;

    }

    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Passing the parent with attachToRoot false resolves the layout's params against the
        // RecyclerView but leaves attaching the view to the RecyclerView itself.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        // Array index maps one-to-one to adapter position, so every entry must be a valid drawable
        // id.
        holder.img.setImageResource(images[position]);
    }


    @Override
    public int getItemCount() {
        return images.length;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView img ;
        public ImageViewHolder(@NonNull View view) {
            super(view);
            img = view.findViewById(R.id.item);
        }
    }

}
