/*
 * Base for adapter list rows that also take part in diffing, carrying a public, mutable Article.
 */
package com.ralvolia.news.core.ui.databinding;

import adapter.AdapterItem;
import adapter.DiffItem;
import app.article.model.Article;

public abstract class BindableItem implements AdapterItem, DiffItem {
    public Article binding;
}
