/*
 * Resolves a Koin view model for the owning activity: kind 0 yields NoteEditViewModel and any
 * other kind yields NotesSortViewModel. Both branches use the owner's ViewModelStore, its default
 * creation extras and the Koin scope from AppUtils.getKoinScope, and pass null for the remaining
 * optional arguments. Nothing is cached in this class, so each invoke does the lookup again.
 */
package com.ralvolia.feature.notes.ui;

import androidx.lifecycle.ViewModelStore;

import app.adapters.BaseActivity2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.util.AppUtils;

import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class NotesViewModelProvider implements Function0 {
    public final int kind;
    public final BaseActivity2 owner;

    public NotesViewModelProvider(BaseActivity2 baseActivity2, int i) {
        this.kind = i;
        this.owner = baseActivity2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 must be built with an EetNoteEditActivity; with any other BaseActivity2
                // this cast throws ClassCastException.
                EetNoteEditActivity eetNoteEditActivity = (EetNoteEditActivity) this.owner;
                ViewModelStore viewModelStore = eetNoteEditActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = eetNoteEditActivity.getDefaultViewModelCreationExtras();
                Scope scope = AppUtils.getKoinScope(eetNoteEditActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NoteEditViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            default:
                // Any BaseActivity2 works here, since this branch does no cast.
                BaseActivity2 eetNotesListActivity = this.owner;
                ViewModelStore viewModelStore2 = eetNotesListActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = eetNotesListActivity.getDefaultViewModelCreationExtras();
                Scope scope2 = AppUtils.getKoinScope(eetNotesListActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NotesSortViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, scope2, null);
        }
    }
}
