/*
 * Serves as an object provider, an activity-result callback and a set of Tink hooks, with the
 * constructor's mode choosing the branch inside each method. The Context getter builds either the
 * colour manager or a wallpaper-colour source, and the no-argument getter returns fixed AEAD
 * parameter presets. The serializer, parser and primitive methods handle legacy KMS AEAD and KMS
 * envelope AEAD types. The private helpers map variants to output prefix types and back, so a
 * variant survives serialization and parsing. In the Tink methods, a mode not named there falls
 * into the else branch, which handles the envelope types, so a mismatched argument fails on its
 * cast or type-URL check.
 */
package app.color

import android.app.WallpaperManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.wallpaper.FallbackWallpaperColors
import app.wallpaper.LiveWallpaperColors
import app.wallpaper.WallpaperColorsDispatcher
import app.wallpaper.WallpaperColorsO
import app.wallpaper.WallpaperColorsProvider
import com.android.launcher3.Utilities
import com.android.launcher3.util.MainThreadInitializedObject
import com.google.crypto.tink.Key
import com.google.crypto.tink.KmsClients
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.aead.AeadParameters
import com.google.crypto.tink.aead.AesCtrHmacAeadKey
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import com.google.crypto.tink.aead.AesEaxKey
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmKey
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.AesGcmSivKey
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.ChaCha20Poly1305Key
import com.google.crypto.tink.aead.KmsEnvelopeAead
import com.google.crypto.tink.aead.LegacyKmsAeadKey
import com.google.crypto.tink.aead.LegacyKmsAeadParameters
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters
import com.google.crypto.tink.aead.XAesGcmParameters
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.internal.LegacyFullAead
import com.google.crypto.tink.aead.subtle.AesGcmSiv
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.LegacyProtoKey
import com.google.crypto.tink.internal.MutableSerializationRegistry
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.KmsAeadKey
import com.google.crypto.tink.proto.KmsAeadKeyFormat
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.subtle.AesEaxJce
import com.google.crypto.tink.subtle.AesGcmJce
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import com.google.crypto.tink.subtle.EncryptThenAuthenticate
import timber.log.Timber
import java.security.GeneralSecurityException

/**
 * One implementation shared by several providers, serializers, parsers and primitive
 * constructors; [mode] selects which behaviour each call performs.
 */
class ProviderDispatcher(val mode: Int) : MainThreadInitializedObject.ObjectProvider<Any>,
    ActivityResultCallback<ActivityResult>,
    ParametersSerializer.ParametersSerializationFunction<Parameters, ProtoParametersSerialization>,
    ParametersParser.ParametersParsingFunction<ProtoParametersSerialization>,
    KeySerializer.KeySerializationFunction<Key, ProtoKeySerialization>,
    KeyParser.KeyParsingFunction<ProtoKeySerialization>,
    PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any> {

    /**
     * Mode 0 builds the colour manager that LauncherCompatManager.instanceProvider hands out. Any
     * other mode picks the wallpaper-colour source by platform level: the live source on S and
     * later, the O_MR1 class on 8.1, and the fallback below that. All three are returned through
     * the WallpaperColorsProvider-typed base.
     */
    override fun get(context: Context): Any {
        when (mode) {
            0 -> return LauncherCompatManager(context)

            else -> {
                val base: WallpaperColorsProvider
                if (Utilities.ATLEAST_S) {
                    val live = LiveWallpaperColors(context)
                    base = live
                    // On S and later, the dispatcher rather than the live source itself is what
                    // gets registered with WallpaperManager. The main-looper handler makes its
                    // colour callbacks run on the main thread.
                    val dispatcher = WallpaperColorsDispatcher(base, 1)

                    val mainLooper: Looper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    val wallpaperManager: WallpaperManager =
                        base.wallpaperManager
                    wallpaperManager.addOnColorsChangedListener(dispatcher, handler)
                    // The listener only reports later changes, so the current colours are read
                    // once here to seed the live source before it is returned.
                    live.updateColors(wallpaperManager.getWallpaperColors(1))
                } else if (Utilities.ATLEAST_O_MR1) {
                    base = WallpaperColorsO(context)
                } else {
                    base = FallbackWallpaperColors(context)
                }
                return base
            }
        }
    }

    /**
     * Returns fixed parameter presets. Modes 21 and 22 differ only in the key size (16 against
     * 32). Modes 23 and 24 differ only in the key size. Modes 27 and 28 differ only in variant.
     * The default uses an 8-byte salt with the unprefixed variant.
     */
    fun get(): Any {
        when (mode) {
            21 -> return AesGcmParameters.builder().setIvSizeBytes(12).setKeySizeBytes(16).setTagSizeBytes(16)
                .setVariant(AesGcmParameters.Variant.TINK).build()
            22 -> return AesGcmParameters.builder().setIvSizeBytes(12).setKeySizeBytes(32).setTagSizeBytes(16)
                .setVariant(AesGcmParameters.Variant.TINK).build()
            // The EAX presets use a 16-byte IV where the GCM presets use 12; both keep a 16-byte
            // tag.
            23 -> return AesEaxParameters.builder().setIvSizeBytes(16).setKeySizeBytes(16).setTagSizeBytes(16)
                .setVariant(AesEaxParameters.Variant.TINK).build()
            24 -> return AesEaxParameters.builder().setIvSizeBytes(16).setKeySizeBytes(32).setTagSizeBytes(16)
                .setVariant(AesEaxParameters.Variant.TINK).build()
            // Mode 25 uses a 16-byte cipher key, a 32-byte HMAC key, a 16-byte tag and a 16-byte
            // IV. Mode 26 differs in its 32-byte cipher key and 32-byte tag.
            25 -> return AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(16).setHmacKeySizeBytes(32)
                .setTagSizeBytes(16).setIvSizeBytes(16).setHashType(AesCtrHmacAeadParameters.HashType.SHA256)
                .setVariant(AesCtrHmacAeadParameters.Variant.TINK).build()
            26 -> return AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(32).setHmacKeySizeBytes(32)
                .setTagSizeBytes(32).setIvSizeBytes(16).setHashType(AesCtrHmacAeadParameters.HashType.SHA256)
                .setVariant(AesCtrHmacAeadParameters.Variant.TINK).build()
            // XAES-GCM takes only a variant and a salt size, here 12 bytes, so no key, IV or tag
            // size is set here.
            27 -> return XAesGcmParameters.create(XAesGcmParameters.Variant.TINK, 12)

            28 -> return XAesGcmParameters.create(XAesGcmParameters.Variant.NO_PREFIX, 12)

            else -> return XAesGcmParameters.create(XAesGcmParameters.Variant.NO_PREFIX, 8)
        }
    }

    /**
     * Mode 13 writes legacy KMS AEAD parameters as a key template holding only the key URI. Any
     * other mode writes envelope parameters, nesting the DEK template inside the format.
     * parseParameters reads them back: mode 14 for the first kind and its else branch for the
     * second.
     */
    override fun serializeParameters(key: Parameters): ProtoParametersSerialization {
        when (mode) {
            13 -> {
                val kmsAead = key as LegacyKmsAeadParameters
                // This URL must match the one that parseParameters checks, or a template cannot
                // be read back.
                val format = KmsAeadKeyFormat.newBuilder().setKeyUri(kmsAead.keyUri()).build()
                return ProtoParametersSerialization.create(
                    KeyTemplate.newBuilder()
                        .setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey")
                        .setValue(format.toByteString())
                        // The variant is stored as the template's output prefix type.
                        .setOutputPrefixType(toOutputPrefix(kmsAead.variant()))
                        .build()
                )
            }

            else -> {
                val envelope = key as LegacyKmsEnvelopeAeadParameters
                // The DEK parameters become their own key template through the global registry, so
                // whichever serializer is registered for that AEAD type is used. If none is
                // registered, the registry throws GeneralSecurityException and no template is
                // built.
                val dekTemplate = MutableSerializationRegistry.globalInstance()
                    .serializeParameters(envelope.dekParametersForNewKeys, ProtoParametersSerialization::class.java)
                    .keyTemplate
                val format = KmsEnvelopeAeadKeyFormat.newBuilder().setKekUri(envelope.kekUri)
                    .setDekTemplate(dekTemplate).build()
                return ProtoParametersSerialization.create(
                    KeyTemplate.newBuilder()
                        .setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")
                        .setValue(format.toByteString())
                        .setOutputPrefixType(
                            if (envelope.variant == LegacyKmsEnvelopeAeadParameters.Variant.TINK) OutputPrefixType.TINK
                            else OutputPrefixType.RAW
                        )
                        .build()
                )
            }
        }
    }

    /**
     * Mode 15 writes a legacy KMS AEAD key whose proto holds only the key URI and is marked
     * REMOTE. No key bytes are serialized. Any other mode hands an envelope key to the global
     * registry, and the cast fails for other key types.
     */
    override fun serializeKey(key: Key, access: SecretKeyAccess?): ProtoKeySerialization {
        when (mode) {
            15 -> {
                val kmsKey = key as LegacyKmsAeadKey
                val proto = KmsAeadKey.newBuilder()
                    .setParams(KmsAeadKeyFormat.newBuilder().setKeyUri(kmsKey.parameters.keyUri()).build())
                    .build()
                // The id requirement is carried through so that parseKey can restore the same key.
                return ProtoKeySerialization.create(
                    "type.googleapis.com/google.crypto.tink.KmsAeadKey",
                    proto.toByteString(),
                    KeyData.KeyMaterialType.REMOTE,
                    toOutputPrefix(kmsKey.parameters.variant()),
                    kmsKey.idRequirementOrNull
                )
            }

            else -> return MutableSerializationRegistry.globalInstance()
                .serializeKey(key as LegacyKmsEnvelopeAeadKey, ProtoKeySerialization::class.java, access)
        }
    }

    /**
     * Builds the AEAD for a key, with the mode naming the key type: 5 legacy proto keys, 6
     * AES-CTR-HMAC, 7 AES-EAX, 8 AES-GCM, 9 AES-GCM-SIV, 10 ChaCha20-Poly1305, 11 a KMS-held key,
     * and any other mode a KMS envelope key. A key of the wrong class throws ClassCastException on
     * its cast.
     */
    override fun constructPrimitive(key: Key): Any {
        return when (mode) {
            5 -> LegacyFullAead.create(key as LegacyProtoKey)
            // Encrypts with CTR and then MACs with a truncated HMAC.
            6 -> EncryptThenAuthenticate.create(key as AesCtrHmacAeadKey)
            7 -> {
                // EAX is refused in FIPS mode before any size checks.
                if (!AesEaxJce.FIPS.isCompatible()) {
                    throw GeneralSecurityException("Can not use AES-EAX in FIPS-mode.")
                }
                AesEaxJce.create(key as AesEaxKey)
            }
            8 -> AesGcmJce.create(key as AesGcmKey)
            9 -> AesGcmSiv.create(key as AesGcmSivKey)
            10 -> ChaCha20Poly1305.create(key as ChaCha20Poly1305Key)
            11 -> {
                val keyUri = (key as LegacyKmsAeadKey).parameters.keyUri()
                // The key URI both picks the registered KMS client and names the remote key.
                // KmsClients.get throws GeneralSecurityException when no registered client
                // supports that URI.
                KmsClients.get(keyUri).getAead(keyUri)
            }
            else -> {
                val parameters = (key as LegacyKmsEnvelopeAeadKey).parameters
                // Envelope encryption makes a new data key from dekParametersForNewKeys for each
                // encryption and encrypts the data with it. It stores that key, wrapped by the
                // remote key-encryption AEAD, beside the ciphertext, so only the small DEK goes to
                // the KMS.
                KmsEnvelopeAead.create(
                    parameters.dekParametersForNewKeys,
                    KmsClients.get(parameters.kekUri).getAead(parameters.kekUri)
                )
            }
        }
    }

    /**
     * Mode 14 reads KMS AEAD templates and any other mode reads envelope templates. Both check the
     * type URL first and throw IllegalArgumentException on a mismatch. A malformed payload becomes
     * a GeneralSecurityException.
     */
    override fun parseParameters(q: ProtoParametersSerialization): Parameters {
        when (mode) {
            14 -> {
                val oldProto: KeyTemplate = q.keyTemplate
                if (!oldProto.getTypeUrl()
                        .equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")
                ) {
                    throw IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + oldProto.getTypeUrl())
                }
                try {
                    // Malformed bytes raise InvalidProtocolBufferException, which the catch below
                    // rewraps as GeneralSecurityException.
                    val keyFormat = KmsAeadKeyFormat.parseFrom(oldProto.getValue(), ExtensionRegistryLite.getEmptyRegistry())

                    return LegacyKmsAeadParameters.create(
                        keyFormat.getKeyUri(),
                        fromOutputPrefix(oldProto.getOutputPrefixType())
                    )
                } catch (e1: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e1)
                }
            }

            else -> {
                val oldProto: KeyTemplate = q.keyTemplate
                if (!oldProto.getTypeUrl()
                        .equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")
                ) {
                    throw IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: " + oldProto.getTypeUrl())
                }
                try {
                    val format = KmsEnvelopeAeadKeyFormat.parseFrom(oldProto.getValue(), ExtensionRegistryLite.getEmptyRegistry())
                    // The nested DEK template is forced to RAW before parsing, so the DEK
                    // parameters always come out in their no-prefix variant, whatever prefix was
                    // stored. The envelope's own prefix is read from the outer template below. The
                    // cast expects the registry to return AEAD parameters.
                    val dekParameters = MutableSerializationRegistry.globalInstance()
                        .parseParameters(ProtoParametersSerialization.create(
                            format.getDekTemplate().toBuilder().setOutputPrefixType(OutputPrefixType.RAW).build()
                        )) as AeadParameters
                    return LegacyKmsEnvelopeAeadParameters.builder()
                        .setKekUri(format.getKekUri())
                        .setDekParsingStrategy(dekParsingStrategy(dekParameters))
                        .setDekParametersForNewKeys(dekParameters)
                        .setVariant(
                            when (oldProto.getOutputPrefixType()) {
                                OutputPrefixType.TINK -> LegacyKmsEnvelopeAeadParameters.Variant.TINK
                                OutputPrefixType.RAW -> LegacyKmsEnvelopeAeadParameters.Variant.NO_PREFIX
                                else -> throw GeneralSecurityException("Unsupported output prefix type: " + oldProto.getOutputPrefixType())
                            }
                        )
                        .build()
                } catch (e1: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e1)
                }
            }
        }
    }

    /**
     * Mode 16 parses KmsAeadKey data, and any other mode parses KmsEnvelopeAeadKey data.
     */
    override fun parseKey(keyProto: ProtoKeySerialization, access: SecretKeyAccess?): Key {
        val key: ProtoKeySerialization = keyProto

        when (mode) {
            16 -> {
                if (key.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    try {
                        val format = KmsAeadKey.parseFrom(key.value, ExtensionRegistryLite.getEmptyRegistry())

                        // Only version 0 is accepted. Any other version throws before a key is
                        // built, and that GeneralSecurityException passes through the catch below.
                        if (format.getVersion() != 0) {
                            throw GeneralSecurityException(
                                "KmsAeadKey are only accepted with version 0, got $format"
                            )
                        }
                        // The serialization's id requirement is copied into the key, matching what
                        // serializeKey mode 15 writes out.
                        return LegacyKmsAeadKey.create(
                            LegacyKmsAeadParameters.create(
                                format.getParams().getKeyUri(),
                                fromOutputPrefix(key.outputPrefixType)
                            ), key.idRequirementOrNull
                        )
                    } catch (e1: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing KmsAeadKey failed: ", e1)
                    }
                } else throw IllegalArgumentException(
                    "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey"
                )
            }

            else -> {
                if (key.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    // Envelope keys are parsed by whichever parser the global registry holds for
                    // this serialization, with access passed on unchanged.
                    return MutableSerializationRegistry.globalInstance().parseKey(key, access)
                } else {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey"
                    )
                }
            }
        }
    }

    /**
     * Maps TINK to TINK and every other variant to RAW. For example, NO_PREFIX becomes RAW, and
     * fromOutputPrefix turns that back into NO_PREFIX.
     */
    private fun toOutputPrefix(variant: LegacyKmsAeadParameters.Variant): OutputPrefixType =
        if (variant == LegacyKmsAeadParameters.Variant.TINK) OutputPrefixType.TINK else OutputPrefixType.RAW

    private fun fromOutputPrefix(type: OutputPrefixType): LegacyKmsAeadParameters.Variant =
        when (type) {
            OutputPrefixType.TINK -> LegacyKmsAeadParameters.Variant.TINK
            OutputPrefixType.RAW -> LegacyKmsAeadParameters.Variant.NO_PREFIX
            else -> throw GeneralSecurityException("Unsupported output prefix type: $type")
        }

    /**
     * Each listed DEK parameter class maps to its matching strategy. Any other AEAD parameters,
     * such as XAES-GCM, throw GeneralSecurityException.
     */
    private fun dekParsingStrategy(p: AeadParameters): LegacyKmsEnvelopeAeadParameters.DekParsingStrategy =
        when (p) {
            is AesGcmParameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM
            is XChaCha20Poly1305Parameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_XCHACHA20POLY1305
            is ChaCha20Poly1305Parameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_CHACHA20POLY1305
            is AesCtrHmacAeadParameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_CTR_HMAC
            is AesEaxParameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_EAX
            is AesGcmSivParameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM_SIV
            else -> throw GeneralSecurityException("Unsupported DEK parameters when parsing $p")
        }

    /**
     * Only the result code is logged, under tag e. The result's data intent is not read.
     */
    override fun onActivityResult(result: ActivityResult) {
        Timber.tag("e").d("onActivityResult: result = [" + result.resultCode + "]")
    }
}
