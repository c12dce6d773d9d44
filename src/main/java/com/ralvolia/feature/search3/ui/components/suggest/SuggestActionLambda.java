/*
 * Calls a click handler with an item and its position when this no-argument function is invoked,
 * and returns Unit. classId 0 through 7 treat target as a Function2 and call it with the
 * Suggestion and the index, which is boxed to an Integer. Any other classId hands target, item and
 * index to SponsoredPostsActivity.onPostClicked.
 */
package com.ralvolia.feature.search3.ui.components.suggest;

import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.suggest.Suggestion;

public final class SuggestActionLambda implements Function0 {

  public final int classId;

  public final Object target;

  public final Object item;

  public final int index;

  /**
   * For classId 0 to 7, target must be a Function2 and item a Suggestion. Otherwise target must be
   * a SponsoredPostsActivity and item a SponsoredPost, or invoke throws ClassCastException.
   */
  public SuggestActionLambda(Object target, Object item, int index, int classId) {
    this.classId = classId;
    this.target = target;
    this.item = item;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    switch (classId) {
      case 0:
        {
          ((Function2) target).invoke((Suggestion) item, index);
          return Unit.INSTANCE;
        }
      case 1:
        {
          ((Function2) target).invoke((Suggestion) item, index);
          return Unit.INSTANCE;
        }
      case 2:
        {
          ((Function2) target).invoke((Suggestion) item, index);
          return Unit.INSTANCE;
        }
      case 3:
        {
          ((Function2) target).invoke((Suggestion) item, index);
          return Unit.INSTANCE;
        }
      case 4:
        {
          ((Function2) target).invoke((Suggestion) item, index);
          return Unit.INSTANCE;
        }
      case 5:
        {
          ((Function2) target).invoke((Suggestion) item, index);
          return Unit.INSTANCE;
        }
      case 6:
        {
          ((Function2) target).invoke((Suggestion) item, index);
          return Unit.INSTANCE;
        }
      case 7:
        {
          ((Function2) target).invoke((Suggestion) item, index);
          return Unit.INSTANCE;
        }
      // Reached for any value outside 0 to 7, including negatives, so classId 8 and -1 both land
      // here.
      default:
        SponsoredPostsActivity.onPostClicked((SponsoredPostsActivity) target, (SponsoredPost) item,
            index);
        return Unit.INSTANCE;
    }
  }
}
