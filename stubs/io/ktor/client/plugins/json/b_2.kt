// Stand-in for Ktor client-json's shrunk serializer type b_2 that app.serialization.JsonConfig
// implements; JsonConfig overrides none of its members, so none are written here.
package io.ktor.client.plugins.json

interface b_2
