/*
 * A page request holding a page size and a page number. Equality, hashing and the text form are
 * all based on both values.
 */
package com.ralvolia.news.core.ui.compose.main;

import io.fentevan.viewmodel.PageRequest;

public final class ArticlesRequest implements PageRequest {
    public final int perPage;
    public final int page;

    /**
     * The no-argument form asks for page 1 with 50 items per page, which prints as
     * ArticlesRequest(perPage=50, page=1).
     */
    public ArticlesRequest() {
        this(50, 1);
    }

    public ArticlesRequest(int perPage, int page) {
        this.perPage = perPage;
        this.page = page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticlesRequest)) {
            return false;
        }
        ArticlesRequest that = (ArticlesRequest) other;
        if (this.perPage != that.perPage) {
            return false;
        }
        return this.page == that.page;
    }

    @Override
    public final int getPage() {
        return this.page;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the perPage hash plus the page hash. For perPage 50 and page 1 that
        // is 1550 + 1 = 1551.
        int result = Integer.hashCode(this.perPage);
        return Integer.hashCode(this.page) + (result * 31);
    }

    @Override
    public final String toString() {
        return "ArticlesRequest(perPage=" + this.perPage + ", page=" + this.page + ")";
    }
}
