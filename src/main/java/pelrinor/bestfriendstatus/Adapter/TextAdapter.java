/*
 * Shows NameData status names in a RecyclerView, one text_item_layout row per entry. The holder
 * caches the statusname TextView at creation, and each bind sets its text from the entry at that
 * position.
 */
package pelrinor.bestfriendstatus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pelrinor.bestfriendstatus.Model.NameData;
import pelrinor.bestfriendstatus.R;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder>{
    List<NameData> text;
    Context context;

    public TextAdapter(Context context ,List<NameData> text){
        this.context = context;
        this.text = text;
    }

    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {

        // replace removes every occurrence of the fixed character sequence, not just the first.
        // Since Strings are immutable, the stored NameData keeps its original text.
        holder.tx.setText(text.get(position).getStatusname().replace("\ud83d\udd39",""));
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is used by reference, so changes made to that same
        // list change the count.
        return text.size();
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tx ;
        public TextViewHolder(@NonNull View view) {
            super(view);
            tx = view.findViewById(R.id.statusname);
        }
    }

}
