/*
 * Returns the shared DynamicTabsConfigSerializer instance as the kotlinx KSerializer for
 * DynamicTabsConfig.
 */
package news.serializers;

import com.ralvolia.news.core.config.DynamicTabsConfig;

import kotlinx.serialization.KSerializer;

public final class DynamicTabsConfigSerializer2 {
    public final KSerializer<DynamicTabsConfig> serializer() {
        return DynamicTabsConfigSerializer.INSTANCE;
    }
}
