/*
 * Returns the shared DynamicTabSerializer instance as the kotlinx KSerializer for DynamicTab.
 */
package news.serializers;

import com.ralvolia.news.core.config.DynamicTab;

import kotlinx.serialization.KSerializer;

public final class DynamicTabSerializer2 {
    public final KSerializer<DynamicTab> serializer() {
        return DynamicTabSerializer.INSTANCE;
    }
}
