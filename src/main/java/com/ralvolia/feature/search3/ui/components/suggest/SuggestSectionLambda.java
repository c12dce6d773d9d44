/*
 * Repeats one of two composable calls with arguments captured at construction. classId 0 renders a
 * suggestion List through CommonUtils.SuggestionsContent, and any other value renders an Article's
 * action row through ArticleCardKt.ArticleActionsRow. Both variants share isOfflineMode, and each
 * stores its other two arguments in the same pair of Object fields.
 */
package com.ralvolia.feature.search3.ui.components.suggest;

import androidx.compose.runtime.Composer;

import app.article.model.Article;

import app.util3.CommonUtils;

import io.fentevan.ui.components.article.ArticleCallbacks;
import io.fentevan.ui.components.article.ArticleCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two composables; classId selects the one that is re-invoked.
public final class SuggestSectionLambda implements Function2 {

  public final int classId;

  /**
   * The suggestion List for classId 0, the Article otherwise.
   */
  public final Object suggestions;

  public final boolean isOfflineMode;

  /**
   * The Function2 click handler for classId 0, the ArticleCallbacks otherwise.
   */
  public final Object onSuggestionClick;

  /**
   * Neither constructor keeps ignoredChanged, so the flags come only from the constants in invoke.
   */
  public SuggestSectionLambda(List suggestions, boolean isOfflineMode,
      Function2 onSuggestionClick, int ignoredChanged) {
    classId = 0;
    this.suggestions = suggestions;
    this.isOfflineMode = isOfflineMode;
    this.onSuggestionClick = onSuggestionClick;
  }

  public SuggestSectionLambda(Article article, ArticleCallbacks callbacks, boolean isOfflineMode,
      int ignoredChanged) {
    classId = 1;
    this.suggestions = article;
    this.onSuggestionClick = callbacks;
    this.isOfflineMode = isOfflineMode;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (classId) {
      case 0:
        {
          List suggestions = (List) this.suggestions;
          Function2 onSuggestionClick = (Function2) this.onSuggestionClick;
          Composer composer = (Composer) composerArg;
          int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
          CommonUtils.SuggestionsContent(suggestions, isOfflineMode, onSuggestionClick, composer,
              updatedChanged);
          return Unit.INSTANCE;
        }
      default:
        {
          Article article = (Article) this.suggestions;
          ArticleCallbacks callbacks = (ArticleCallbacks) this.onSuggestionClick;
          Composer composer = (Composer) composerArg;
          // The Article branch uses 9 where the suggestions branch uses 1; both are fixed values
          // that changedArg does not affect.
          int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
          ArticleCardKt.ArticleActionsRow(article, callbacks, isOfflineMode, composer,
              updatedChanged);
          return Unit.INSTANCE;
        }
    }
  }
}
