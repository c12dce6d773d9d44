/*
 * Maps the notes feature's three layouts to their binding classes for the data binding library. A
 * layout resource id is first turned into a local index through layoutIds. The root view's tag is
 * then checked against the expected layout tag before the matching binding is built. Layout names
 * and variable ids are resolved through the tables in notesresources. collectDependencies names
 * the mappers used alongside this one.
 */
package com.ralvolia.feature.notes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import notesresources.NotesBrIds;
import notesresources.NotesLayoutIds;
import notesresources.NotesLayoutLookup;

import notesbindings.NotesEditActivityBinding;
import notesbindings.NotesListActivityBinding;
import notesbindings.NotesNoteBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * getDataBinder reads as a layout this mapper does not handle.
   */
  private static final int LAYOUT_EETNOTESEDITACTIVITY = 1;

  private static final int LAYOUT_EETNOTESLISTACTIVITY = 2;

  private static final int LAYOUT_EETNOTESNOTE = 3;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(NotesLayoutIds.eet_notes_edit_activity, LAYOUT_EETNOTESEDITACTIVITY);
    layoutIds.put(NotesLayoutIds.eet_notes_list_activity, LAYOUT_EETNOTESLISTACTIVITY);
    layoutIds.put(NotesLayoutIds.eet_notes_note, LAYOUT_EETNOTESNOTE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of eet_notes_note gives 3, while an unrelated layout id gives 0 and
    // falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EETNOTESEDITACTIVITY: {
          // Only the exact "_0" tag is accepted; any other tag throws.
          if ("layout/eet_notes_edit_activity_0".equals(tag)) {
            return new NotesEditActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for eet_notes_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EETNOTESLISTACTIVITY: {
          if ("layout/eet_notes_list_activity_0".equals(tag)) {
            return new NotesListActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for eet_notes_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EETNOTESNOTE: {
          if ("layout/eet_notes_note_0".equals(tag)) {
            return new NotesNoteBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for eet_notes_note is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // After the empty checks this returns null in every case; for a known layout it first requires
    // the first view to carry a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A name missing from the table yields 0, the same value used for no layout.
    Integer tmpVal = NotesLayoutLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int id) {
    String tmpVal = NotesBrIds.idToName.get(id);
    return tmpVal == null ? null: tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added: the library's base adapters and the core UI mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    return result;
  }
}
