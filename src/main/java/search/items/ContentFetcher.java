package search.items;

import android.view.View;

import com.ralvolia.feature.search2_alt.data.model.NewsTopicId;

/**
 * Click listener of the news topics list: a topic chip, the "read more" row and the "add topic"
 * chip (the bindings pass the bound topic and position as they are).
 */
public interface ContentFetcher {
    void onTopicClick(View v, NewsTopicId item, Integer position);

    void onReadMoreClick(View v);

    void onAddTopicClick(View v);
}
