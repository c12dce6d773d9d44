package com.ralvolia.core.ui.recyclerview.loop.lm

/** The looping list's layout manager, which its edge helper and smooth scroller here name unqualified. */
typealias LoopingLayoutManager = com.bekawestberg.loopinglayout.library.LoopingLayoutManager
