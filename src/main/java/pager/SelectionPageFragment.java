/*
 * Fills one selection page of four thumbnail tiles, numbered from the "first" argument that
 * SelectionScreenPagerAdapter supplies.
 */
package pager;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.renlevik.kids.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * One selection page: thumbnails of pictures first..first+3 from assets 1/pic_b/; each tile's tag
 * is its picture id and its click is the activity's onImageClick.
 */
public final class SelectionPageFragment extends Fragment {
    static final int[] TILES = {R.id.thumb_1, R.id.thumb_2, R.id.thumb_3, R.id.thumb_4};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View page = inflater.inflate(R.layout.selection_page, container, false);
        // The arguments must hold "first", the 1-based id of this page's first picture; page 1
        // gets 5, so its tiles show pictures 5 to 8.
        int first = getArguments().getInt("first");
        for (int i = 0; i < TILES.length; i++) {
            ImageView tile = (ImageView) page.findViewById(TILES[i]);
            int id = first + i;
            // Ids past the last picture hide their tile. INVISIBLE rather than GONE keeps the
            // grid's spacing on a short last page.
            if (id > SelectionScreenPagerAdapter.PICTURES) {
                tile.setVisibility(View.INVISIBLE);
                continue;
            }
            tile.setTag(id);
            try (InputStream in = getContext().getAssets().open("1/pic_b/" + id + ".png")) {
                tile.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A missing or unreadable asset shows the placeholder, and the tile keeps its id
                // tag.
                tile.setImageResource(R.drawable.picture_placeholder);
            }
        }
        return page;
    }
}
