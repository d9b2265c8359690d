/*
 * Backs a ViewPager with one page per entry of PAGE_TEXTS. Each page is inflated when the pager
 * asks for it and added to the container, and it is removed again when the pager destroys it.
 */
package ai.fenvavex.pureplayer.adapter;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.AppActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The pages of the launch guide: a picture and a short text each. A tap on a page goes to the
 * page click listener.
 */
public class GuideAdapter extends PagerAdapter {
    private static final int[] PAGE_TEXTS = {R.string.guide_page_1, R.string.guide_page_2, R.string.guide_page_3};

    private final AppActivity activity;
    private View.OnClickListener pageClickListener;

    public GuideAdapter(AppActivity activity) {
        this.activity = activity;
    }

    /**
     * Only pages created after this call get the new listener; pages already instantiated keep the
     * one they were given, which may be null.
     */
    public void setPageClickListener(View.OnClickListener listener) {
        pageClickListener = listener;
    }

    @Override
    public int getCount() {
        return PAGE_TEXTS.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToParent false, so the page is added to the container only once, by
        // the addView below.
        View page = LayoutInflater.from(activity).inflate(R.layout.item_guide_page, container, false);
        ((TextView) page.findViewById(R.id.guide_text)).setText(PAGE_TEXTS[position]);
        page.setOnClickListener(pageClickListener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object returned by instantiateItem is the page view itself, so comparing identity is
        // enough to match them.
        return view == object;
    }
}
