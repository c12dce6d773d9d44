/*
 * Composable body that either skips or draws a container. When it runs, it wraps a TabContent
 * built from the stored content callback and content color in a keyed composable lambda. It then
 * resolves a color set from a composition local and derives one container color from it. Finally
 * it hands the shared lambda from ComposableLambdasC, the wrapped content and that color to a
 * material3 composable.
 */
package app.search.widget;

import androidx.compose.material3.N3_2;
import androidx.compose.material3.O3_2;
import androidx.compose.material3.Q_2;
import androidx.compose.material3.T_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.f1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import searchui.TabContent;

public final class ColoredContainerContent implements Function2 {
   public final long containerColor;
   public final long contentColor;
   public final Function0 content;


   public ColoredContainerContent(long containerColor, long contentColor, Function0 content) {
      this.containerColor = containerColor;
      this.content = content;
      this.contentColor = contentColor;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ComposerImpl composerImpl;
      // When the low two bits of the changed flags equal 2 and B() passes, only T() runs and
      // nothing is emitted on this pass.
      if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
         composerImpl.T();
      } else {
         androidx.compose.runtime.internal.a_2 surface = ComposableLambdasC.surfaceLambda;
         long contentColor = this.contentColor;
         Function0 content = this.content;
         androidx.compose.runtime.internal.a_2 tabContent = androidx.compose.runtime.internal.b_2.e(1283885337, new TabContent(content, contentColor, 4), composer);

         float defaultValue = O3_2.a;
         f1_2 local = T_2.a;
         N3_2 colors = O3_2.b((Q_2) ((ComposerImpl) composer).k(local));
         // Combines this.containerColor with four colors of the resolved set through colors.a.
         long containerColors = colors.a(this.containerColor, colors.b, colors.c, colors.d, colors.e);

         androidx.compose.material3.i_2.h(surface, null, null, tabContent, 0.0F, null, containerColors, composer, 3078, 182);
      }
      return Unit.INSTANCE;
   }
}
