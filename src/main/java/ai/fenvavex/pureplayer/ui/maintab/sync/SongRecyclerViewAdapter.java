package ai.fenvavex.pureplayer.ui.maintab.sync;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.databinding.ItemSongLocalBinding;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.util.Tool;
import ai.fenvavex.pureplayer.util.Util;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Song}.
 */
public class SongRecyclerViewAdapter extends RecyclerView.Adapter<SongRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the same list passed to the constructor. setData replaces its contents in place, so
     * callers holding that list see the change.
     */
    public final List<Song> mValues;
    /**
     * Shared by all rows: the last row clicked, used to restore its look when a different song is
     * picked. Null again once that row is recycled for another song.
     */
    public ViewHolder lastHolder;
    public int currentlyPlayingPosition;

    public SongRecyclerViewAdapter(List<Song> items) {
        mValues = items;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(ItemSongLocalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Song song = mValues.get(position);
        // The picked row, recycled for another song, drops the picked look and is no longer the
        // picked row.
        if (holder == lastHolder && holder.mItem.id != song.id) {
            holder.resetLastHolder(holder);
            lastHolder = null;
        }
        holder.mItem = mValues.get(position);
        // Row numbers are 1-based, so position 0 shows "1".
        holder.mNumberView.setText(String.valueOf(position + 1));
        holder.mTitle.setText(song.title);
        holder.mDuration.setText(Util.formateTimeToString(song.duration));
holder.artistName.setText(song.artistName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.playSong(song);
                // Recorded after playSong, so playSong compares against the previous pick, not
                // this one.
                lastHolder = holder;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Rebinds every row, so it suits wholesale changes like setData.
     */
    public void refresh() {

        notifyDataSetChanged();
    }

    /**
     * Does not notify the view. Call refresh afterwards.
     */
    public void setData(List<Song> songs) {
        mValues.clear();
        mValues.addAll(songs);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mNumberView, mTitle, mDuration;
        public Song mItem;
        public ImageView playOrPause, iconImage;
        public TextView artistName;

        private final ItemSongLocalBinding binding;

        public ViewHolder(ItemSongLocalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            mNumberView = binding.number;
            mTitle = binding.title;
            mDuration = binding.duration;
            playOrPause = binding.quickPlayPause;
            iconImage = binding.image;
            artistName = binding.artistName;
        }



        public void playSong(Song song) {

            // Songs are compared by id. Clicking the row of the song already picked does nothing.
            if (lastHolder == null) {

                goPlay(song);
            } else if (lastHolder.mItem.id != song.id) {
                // a different song was picked: play it and restore the previous row
                goPlay(song);
                resetLastHolder(lastHolder);
            }

        }


        /**
         * Clears the play/pause icon and highlights the title at once. Playback is queued 100 ms
         * later.
         */
        public void goPlay(Song song) {

            playOrPause.setImageDrawable(null);
            mTitle.setTextColor(Tool.getBaseColor());
            // Bound to the calling thread's looper. Clicks arrive on the main thread.
            new Handler().postDelayed(() -> {
                MusicPlayerRemote.addPlay(song);
            }, 100);
        }

        public void resetLastHolder(ViewHolder lastHolder) {


                // restore the original white title color and the play/pause icon that goPlay cleared
                lastHolder.mTitle.setTextColor(0xFFF5F5F5);
                lastHolder.playOrPause.setImageResource(R.drawable.play_placeholder);
            }





        @Override
        public String toString() {
            return super.toString() + " '" + mTitle.getText() + "'";
        }
    }
}
