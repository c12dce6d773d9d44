/*
 * jm subclass that forwards its eleven constructor arguments to jm in the same order and adds no
 * behavior. Since several arguments share broad types such as Optional and String, the order must
 * match jm's constructor exactly.
 */
package ads.bridge;

import dramerex.e2_2;
import dramerex.ft;
import dramerex.h1_2;
import dramerex.jm;
import dramerex.le0;
import dramerex.p42;
import dramerex.qn2;
import dramerex.s42;
import dramerex.z43;

import java.util.Optional;

public final class TargetingBuilder extends jm {
    public TargetingBuilder(String name, h1_2 config, ft clock, z43 scheduler, Optional extras, e2_2 environment, le0 logger, VisibilityListener visibilityListener, p42 loader, qn2 reporter, s42 settings) {
        super(name, config, clock, scheduler, extras, environment, logger, visibilityListener, loader, reporter, settings);
    }
}
