/*
 * Parcelable model of one reaction on a sponsored post, holding its type, a tracking string and a
 * total. Type maps each reaction to drawable, raw and string resource ids, using 0 where an entry
 * has none. Its nested Serializer converts types to and from lower-case JSON strings through Gson.
 */
package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonSerializedBy
import kotlinx.parcelize.Parcelize
import res.DrawableR
import res.RawRes
import res.StringR

@Keep
@Parcelize
data class SponsoredPostReaction(
    val type: Type,
    val tracking: String,
    val total: Int,
) : Parcelable {

    @JsonSerializedBy(Type.Serializer::class)
    enum class Type(val iconRes: Int, val animRes: Int, val labelRes: Int,) {

        /**
         * LIKE has no raw animation resource, so its animRes is 0, unlike the other face
         * reactions.
         */
        LIKE(iconRes = DrawableR.ic_react_like, animRes = 0, labelRes = StringR.reaction_like,),
        LOVE(iconRes = DrawableR.ic_react_love, animRes = RawRes.ic_react_love, labelRes = StringR.reaction_love,),
        HAPPY(iconRes = DrawableR.ic_react_happy, animRes = RawRes.ic_react_happy, labelRes = StringR.reaction_happy,),
        SURPRISED(iconRes = DrawableR.ic_react_surprised, animRes = RawRes.ic_react_surprised, labelRes = StringR.reaction_surprised,),
        SAD(iconRes = DrawableR.ic_react_sad, animRes = RawRes.ic_react_sad, labelRes = StringR.reaction_sad,),
        ANGRY(iconRes = DrawableR.ic_react_angry, animRes = RawRes.ic_react_angry, labelRes = StringR.reaction_angry,),
        INTERESTED(iconRes = 0, animRes = 0, labelRes = StringR.reaction_interested,),
        NOT_INTERESTED(iconRes = 0, animRes = 0, labelRes = StringR.reaction_not_interested,),
        /**
         * Fallback that deserialization returns for null or unrecognised names; all three of its
         * resource ids are 0.
         */
        UNDEFINED(0, 0, 0,);

        // Reads and writes the type as its lower-case name; unknown names map to UNDEFINED
        class Serializer : com.google.gson.JsonSerializer<Type>,
            com.google.gson.JsonDeserializer<Type,>
        {
            override fun serialize(
                src: Type?,
                typeOfSrc: java.lang.reflect.Type?,
                context: com.google.gson.JsonSerializationContext?,
            ): com.google.gson.JsonElement? {
                // With no context, nothing is written and null is returned; otherwise a null src
                // is passed on as null.
                context ?: return null
                return context.serialize(src?.name?.lowercase())
            }

            /**
             * The comparison lower-cases both sides, so "Love" and "LOVE" both yield LOVE.
             */
            override fun deserialize(
                json: com.google.gson.JsonElement?,
                typeOfT: java.lang.reflect.Type?,
                context: com.google.gson.JsonDeserializationContext?,
            ): Type = json?.asString?.let { name ->
                entries.firstOrNull { it.name.lowercase() == name.lowercase() }
            } ?: UNDEFINED
        }
    }
}
