// Stand-in for Ktor client-json's shrunk serializer type b_2 that app.serialization.JsonConfig
// implements; JsonConfig overrides none of its members, so none are written here. The served ktor (3.3.3)
// has no client-json module, and its JsonSerializer has abstract write/read that JsonConfig does not implement.
package io.ktor.client.plugins.json

interface b_2
