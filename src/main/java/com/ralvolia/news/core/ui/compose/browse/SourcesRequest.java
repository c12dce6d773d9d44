/*
 * Page request that holds a page size and a page number. equals and hashCode both use the two
 * fields, so two requests with the same values count as equal.
 */
package com.ralvolia.news.core.ui.compose.browse;

import io.fentevan.viewmodel.PageRequest;

public final class SourcesRequest implements PageRequest {

    public final int page;
    public final int perPage;

    public SourcesRequest() {
        // With the defaults, perPage is 50 and page is 1.
        this(50, 1);
    }

    public SourcesRequest(int perPage, int page) {
        this.perPage = perPage;
        this.page = page;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourcesRequest)) {
            return false;
        }
        SourcesRequest other = (SourcesRequest)obj;
        if (this.perPage != other.perPage) {
            return false;
        }
        return this.page == other.page;
    }

    @Override // io.fentevan.viewmodel.PageRequest
    public final int getPage() {
        return this.page;
    }

    @Override
    public final int hashCode() {

        // The hash is perPage * 31 + page, because Integer.hashCode returns the value itself. For
        // example, 50 and 1 give 1550 + 1 = 1551.
        int i = Integer.hashCode(this.perPage) * 31;
        return Integer.hashCode(this.page) + i;
    }

    @Override
    public final String toString() {

        int perPage = this.perPage;
        int page = this.page;
        return "SourcesRequest(perPage=" + perPage + ", page=" + page + ")";
    }
}
