/*
 * Binds a list of ClipperItem objects to RecyclerView cards, each tinted with the clip's colour.
 * onCreateViewHolder inflates sarva_clipper_item, and the holder looks up its four views once.
 * onBindViewHolder fills those views for a position and attaches two listeners. A row tap writes
 * the clip to the system clipboard and may start a view intent. The Edit label packs every field
 * of the clip into extras for sarva_add_clipper.
 */
package tortedor.clipboardmanager.clipper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The clip rows: a tap copies the clip's content, and opens it as a web address when its link is
 * "yes"; Edit opens the clip in sarva_add_clipper. The context is the application context, so
 * activities start in a new task.
 */
public class ClipperAdapter extends RecyclerView.Adapter<ClipperAdapter.ClipperViewHolder> {
    /**
     * Held by reference, not copied, so the caller's list is the adapter's data for both counting
     * and binding.
     */
    ArrayList<ClipperItem> clipperList;
    Context context;

    public ClipperAdapter(ArrayList<ClipperItem> clipperList, Context context) {
        this.clipperList = clipperList;
        this.context = context;
    }

    @Override
    public ClipperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClipperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sarva_clipper_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ClipperViewHolder holder, int position) {
        ClipperItem item = clipperList.get(position);
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // stored clip needs a colour in a form such as #RRGGBB.
        holder.card.setCardBackgroundColor(Color.parseColor(item.getColour()));
        holder.itemView.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's title becomes the ClipData label, and its content becomes the copied
            // text.
            clipboard.setPrimaryClip(ClipData.newPlainText(item.getTitle(), item.getContent()));
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
            // Only the exact lowercase string "yes" opens the content; any other value, such as
            // "no", only copies and shows the toast.
            if (item.getLink().equals("yes")) {
                // The content is parsed as a URI and given to whatever activity handles
                // ACTION_VIEW for it, after the copy and the toast have already happened.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getContent())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        holder.edit.setOnClickListener(v -> {
            Intent intent = new Intent(context, sarva_add_clipper.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The action "edit" and the five clip fields let the editor refill its inputs with
            // this clip's current values.
            intent.putExtra("action", "edit");
            intent.putExtra("clipper_id", item.getId());
            intent.putExtra("clipper_name", item.getTitle());
            intent.putExtra("clipper_body", item.getContent());
            intent.putExtra("clipper_link", item.getLink());
            intent.putExtra("clipper_color", item.getColour());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return clipperList.size();
    }

    /**
     * Caches the row's card, title, content and Edit views so that binding does no lookups.
     */
    static class ClipperViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView title, content, edit;

        ClipperViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.clipper_card);
            title = itemView.findViewById(R.id.clipper_title);
            content = itemView.findViewById(R.id.clipper_content);
            edit = itemView.findViewById(R.id.clipper_edit);
        }
    }
}
