package app.color

import android.app.WallpaperManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.w_2
import androidx.work.impl.model.j_2
import androidx.work.impl.model.o_2
import app.aead.AeadVariants
import app.aead.CtrHmacKey
import app.aead.CtrHmacParams
import app.aead.EaxKey
import app.aead.EaxParams
import app.aead.GcmKey
import app.aead.GcmParams
import app.aead.GcmSivKey
import app.aead.KmsEnvelopeConverter
import app.aead.KmsEnvelopeKey
import app.aead.KmsEnvelopeParams
import app.aead.KmsKey
import app.aead.KmsParams
import app.aead.KmsVariantMapper
import app.aead.PresetParams
import app.aead.ProviderAeadKey
import app.aeadimpl.CipherSource
import app.aeadimpl.GcmSivAead
import app.aeadimpl.PrefixedAead
import app.aeadimpl.ProviderAead
import app.builders.CtrHmacParamsBuilder
import app.bytes.ByteSequence
import app.keys.AeadPrimitive
import app.keys.KeyInfo
import app.keys.KeyParams
import app.keys.KmsClientRegistry
import app.proto2.KeyTemplateProto
import app.proto2.KmsAeadFormatProto
import app.proto2.KmsAeadKeyProto
import app.proto2.KmsEnvelopeFormatProto
import app.proto2.KmsEnvelopeKeyProto
import app.proto2.TemplateBuilder
import app.providers.CipherSources
import app.util.AppUtils
import app.wallpaper.FallbackWallpaperColors
import app.wallpaper.LiveWallpaperColors
import app.wallpaper.WallpaperColorsBase
import app.wallpaper.WallpaperColorsDispatcher
import app.wallpaper.WallpaperColorsO
import com.android.launcher3.Utilities
import com.android.launcher3.util.MainThreadInitializedObject
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.internal.F_2
import com.google.crypto.tink.internal.H_2
import com.google.crypto.tink.internal.L_2
import com.google.crypto.tink.internal.P_2
import com.google.crypto.tink.internal.Q_2
import com.google.crypto.tink.internal.T_2
import com.google.crypto.tink.internal.Y_2
import com.google.crypto.tink.internal.l_2
import com.google.crypto.tink.internal.n_2
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import crypto.CtrCipher
import crypto.EaxAead
import crypto.EncryptThenMac
import crypto.GcmAead
import crypto.HmacPrf
import crypto.TruncatedMac
import timber.log.Timber
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * One implementation shared by several providers, serializers, parsers and primitive
 * constructors; [mode] selects which behaviour each call performs.
 */
class ProviderDispatcher(val mode: Int) : MainThreadInitializedObject.ObjectProvider<Any>,
    androidx.activity.result.a_2, L_2, H_2, F_2, n_2,
    l_2, Y_2 {

    private fun handleKey(key: KeyInfo) {}

    /**
     * Mode 0 builds a LauncherCompatManager. Any other mode picks the wallpaper colors
     * implementation by SDK level, newest first.
     */
    override fun get(context: Context): Any {
        when (mode) {
            0 -> return LauncherCompatManager(context)

            else -> {
                val base: WallpaperColorsBase
                if (Utilities.ATLEAST_S) {
                    base = LiveWallpaperColors(context)
                    val dispatcher = WallpaperColorsDispatcher(base, 1)

                    val mainLooper: Looper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    val wallpaperManager: WallpaperManager =
                        base.wallpaperManager
                    // Color changes are delivered on the main looper.
                    wallpaperManager.addOnColorsChangedListener(dispatcher, handler)
                    // Loads the current colors now instead of waiting for the first change
                    // callback. 1 is WallpaperManager.FLAG_SYSTEM.
                    base.updateColors(wallpaperManager.getWallpaperColors(1))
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
     * Returns fixed parameter presets. Modes 21 and 22 differ only in the value passed to r (16
     * against 32). Modes 23 and 24 differ only in the value passed to s. Modes 27 and 28 differ
     * only in variant. The default uses 8 with the unprefixed variant.
     */
    override fun get(): Any {
        when (mode) {
            21 -> {
                val newBuilder: j_2 = GcmParams.newBuilder()
                newBuilder.q()
                newBuilder.r(16)
                newBuilder.s()
                newBuilder.d = AeadVariants.GCM_DEFAULT
                return newBuilder.d()
            }
            22 -> {
                val newBuilder: j_2 = GcmParams.newBuilder()
                newBuilder.q()
                newBuilder.r(32)
                newBuilder.s()
                newBuilder.d = AeadVariants.GCM_DEFAULT
                return newBuilder.d()
            }
            23 -> {
                val newBuilder: o_2 = EaxParams.newBuilder()
                newBuilder.r(16)
                newBuilder.s(16)
                newBuilder.t()
                newBuilder.d = AeadVariants.EAX_DEFAULT
                return newBuilder.j()
            }
            24 -> {
                val newBuilder: o_2 = EaxParams.newBuilder()
                newBuilder.r(16)
                newBuilder.s(32)
                newBuilder.t()
                newBuilder.d = AeadVariants.EAX_DEFAULT
                return newBuilder.j()
            }
            25 -> {
                // Mode 25 uses a 16-byte cipher key, a 32-byte HMAC key, a 16-byte tag and a
                // 16-byte IV.
                val newBuilder: CtrHmacParamsBuilder = CtrHmacParams.newBuilder()
                newBuilder.setKeySize(16)
                newBuilder.setHmacKeySize(32)
                newBuilder.setTagSize(16)
                newBuilder.setIvSize(16)
                newBuilder.hashType = AeadVariants.CTR_HMAC_HASH
                newBuilder.variant = AeadVariants.CTR_HMAC_DEFAULT
                return newBuilder.build()
            }
            26 -> {
                // Mode 26 differs from 25 in its 32-byte cipher key and 32-byte tag.
                val newBuilder: CtrHmacParamsBuilder = CtrHmacParams.newBuilder()
                newBuilder.setKeySize(32)
                newBuilder.setHmacKeySize(32)
                newBuilder.setTagSize(32)
                newBuilder.setIvSize(16)
                newBuilder.hashType = AeadVariants.CTR_HMAC_HASH
                newBuilder.variant = AeadVariants.CTR_HMAC_DEFAULT
                return newBuilder.build()
            }
            27 -> return PresetParams.create(12, AeadVariants.PREFIXED)

            28 -> return PresetParams.create(12, AeadVariants.UNPREFIXED)

            else -> return PresetParams.create(8, AeadVariants.UNPREFIXED)
        }
    }

    /**
     * Mode 13 builds a KmsAeadKey template from the key URI. Any other mode builds a
     * KmsEnvelopeAeadKey template.
     */
    override fun a(key: KeyParams): Q_2 {
        when (mode) {
            13 -> {
                val kmsAead: KmsParams = key as KmsParams
                val newBuilder: TemplateBuilder = KeyTemplateProto.newBuilder()
                // This URL must match the one that b checks when parsing, or a template cannot be
                // read back.
                newBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey")
                val newBuilder2: com.google.crypto.tink.shaded.protobuf.H_2 = KmsAeadFormatProto.newBuilder()
                newBuilder2.g()
                KmsAeadFormatProto.setKeyUri(
                    newBuilder2.b as KmsAeadFormatProto,
                    kmsAead.keyUri
                )
                newBuilder.setValue((newBuilder2.b() as KmsAeadFormatProto).d())
                // The variant is stored as the template's output prefix type. b maps it back with
                // fromOutputPrefix.
                newBuilder.setOutputPrefixType(KmsVariantMapper.toOutputPrefix(kmsAead.variant))
                return Q_2.m(newBuilder.b() as KeyTemplateProto)
            }

            else -> {
                val envelopeAead: KmsEnvelopeParams = key as KmsEnvelopeParams
                val newBuilder: TemplateBuilder = KeyTemplateProto.newBuilder()
                newBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")
                newBuilder.setValue(KmsEnvelopeConverter.toFormat(envelopeAead).d())
                newBuilder.setOutputPrefixType(KmsEnvelopeConverter.toOutputPrefix(envelopeAead.variant))
                return Q_2.m(newBuilder.b() as KeyTemplateProto)
            }
        }
    }

    /**
     * Mode 15 serializes a KmsKey. Any other mode serializes a KmsEnvelopeKey. Both are marked
     * REMOTE, so only parameters such as the key URI are stored, never key bytes.
     */
    override fun e(key: AppUtils): P_2 {
        when (mode) {
            15 -> {
                val kmsKey: KmsKey = key as KmsKey
                val newBuilder: com.google.crypto.tink.shaded.protobuf.H_2 = KmsAeadKeyProto.newBuilder()
                val newBuilder2: com.google.crypto.tink.shaded.protobuf.H_2 = KmsAeadFormatProto.newBuilder()

                newBuilder2.g()
                KmsAeadFormatProto.setKeyUri(
                    newBuilder2.b as KmsAeadFormatProto,
                    kmsKey.parameters.keyUri
                )

                newBuilder.g()
                KmsAeadKeyProto.setParams(
                    newBuilder.b as KmsAeadKeyProto,
                    newBuilder2.b() as KmsAeadFormatProto
                )

                // The id requirement is carried through so that d can restore the same key.
                return P_2.a(
                    "type.googleapis.com/google.crypto.tink.KmsAeadKey",
                    (newBuilder.b() as KmsAeadKeyProto).d(),
                    KeyData.KeyMaterialType.REMOTE,
                    KmsVariantMapper.toOutputPrefix(kmsKey.parameters.variant),
                    kmsKey.idRequirement
                )
            }

            else -> {
                val envelopeKey: KmsEnvelopeKey = key as KmsEnvelopeKey
                val newBuilder: com.google.crypto.tink.shaded.protobuf.H_2 = KmsEnvelopeKeyProto.newBuilder()
                val envelopeAeadParams: KmsEnvelopeFormatProto = KmsEnvelopeConverter.toFormat(envelopeKey.parameters)

                newBuilder.g()
                KmsEnvelopeKeyProto.setParams(
                    newBuilder.b as KmsEnvelopeKeyProto,
                    envelopeAeadParams
                )

                return P_2.a(
                    "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                    (newBuilder.b() as KmsEnvelopeKeyProto).d(),
                    KeyData.KeyMaterialType.REMOTE,
                    KmsEnvelopeConverter.toOutputPrefix(envelopeKey.parameters.variant),
                    envelopeKey.idRequirement
                )
            }
        }
    }

    /**
     * Modes 5 to 10 return an AEAD primitive for their key type. The cast of key throws if the
     * mode and key type disagree.
     */
    override fun c(key: AppUtils): Any {
        when (mode) {
            5 -> {
                val keyProto: s_2 = key as s_2
                s_2.L(keyProto.g)
                val primitive: AeadPrimitive =
                    com.google.crypto.tink.internal.j_2.d.a(AeadPrimitive::class.java, keyProto.g.a)
                        .a(keyProto.g.c) as AeadPrimitive
                val idRequirementOrNull: Int? = keyProto.g.f
                val outputPrefixType: OutputPrefixType = keyProto.g.e

                val outputPrefix: ByteArray
                // RAW ignores the id requirement. LEGACY and CRUNCHY share one prefix form, TINK
                // uses another, and any other type is rejected.
                if (outputPrefixType == OutputPrefixType.RAW) {
                    outputPrefix = com.google.crypto.tink.internal.D.a.b()
                } else if (outputPrefixType == OutputPrefixType.LEGACY || outputPrefixType == OutputPrefixType.CRUNCHY) {
                    outputPrefix = com.google.crypto.tink.internal.D.a(idRequirementOrNull)
                        .b()
                } else {
                    if (outputPrefixType != OutputPrefixType.TINK) {
                        throw GeneralSecurityException("unknown output prefix type $outputPrefixType")
                    }
                    outputPrefix = com.google.crypto.tink.internal.D.b(idRequirementOrNull)
                        .b()
                }
                return PrefixedAead(primitive, outputPrefix)
            }

            6 -> {
                val keyProto: CtrHmacKey = key as CtrHmacKey
                // Encrypts with CTR and then MACs with a truncated HMAC. The algorithm name is
                // "HMAC" followed by the hash type, so SHA256 would give HMACSHA256.
                return EncryptThenMac(
                    CtrCipher(
                        (keyProto.aesKey.data as ByteSequence).toByteArray(), keyProto.parameters.ivSize
                    ),
                    TruncatedMac(
                        HmacPrf(
                            "HMAC" + keyProto.parameters.hashType,
                            SecretKeySpec((keyProto.hmacKey.data as ByteSequence).toByteArray(), "HMAC")
                        ),
                        keyProto.parameters.tagSize
                    ),
                    keyProto.parameters.tagSize,
                    keyProto.outputPrefix.toByteArray()
                )
            }

            7 -> {
                val keyProto: EaxKey = key as EaxKey
                // EAX is refused in FIPS mode before any size checks. After that, only 16-byte
                // tags are accepted.
                if (!EaxAead.FIPS_COMPATIBILITY.isCompatible()) {
                    throw GeneralSecurityException("Can not use AES-EAX in FIPS-mode.")
                }
                if (keyProto.parameters.tagSize != 16) {
                    throw GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + keyProto.parameters.tagSize)
                }
                return EaxAead(
                    (keyProto.keyBytes.data as ByteSequence).toByteArray(),
                    keyProto.parameters.ivSize,
                    keyProto.outputPrefix.toByteArray()
                )
            }

            8 -> {
                val keyProto: GcmKey = key as GcmKey
                val fipsCompatibility: TinkFipsUtil.AlgorithmFipsCompatibility = GcmAead.FIPS_COMPATIBILITY
                // GCM accepts only a 12-byte IV and a 16-byte tag. Any other size throws before
                // the key is used.
                if (keyProto.parameters.ivSize != 12) {
                    throw GeneralSecurityException("Expected IV Size 12, got " + keyProto.parameters.ivSize)
                }
                val tagSize: Int = keyProto.parameters.tagSize
                if (tagSize != 16) {
                    throw GeneralSecurityException("Expected tag Size 16, got $tagSize")
                }
                return GcmAead(
                    (keyProto.keyBytes.data as ByteSequence).toByteArray(), keyProto.outputPrefix
                )
            }

            9 -> {
                val keyProto: GcmSivKey = key as GcmSivKey
                val provider: CipherSource = CipherSources.DEFAULT
                val cipherFactory = w_2(
                    27
                )
                val defaultBytes: ByteArray = GcmSivAead.DEFAULT_BYTES
                // A cipher without AES-GCM-SIV support fails with IllegalStateException rather
                // than GeneralSecurityException.
                if (!GcmSivAead.isSupported(w_2.h())) {
                    throw IllegalStateException("Cipher does not implement AES GCM SIV.")
                }
                return GcmSivAead(
                    (keyProto.keyBytes.data as ByteSequence).toByteArray(),
                    keyProto.outputPrefix.toByteArray(),
                    cipherFactory
                )
            }

            10 -> {
                val keyProto: ProviderAeadKey = key as ProviderAeadKey

                // Falls back when no cipher instance can be obtained.
                try {
                    // This first call only probes availability, and its result is discarded.
                    ProviderAead.newCipher()
                } catch (e: GeneralSecurityException) {
                    return PrefixedAead(
                        (keyProto.keyBytes.data as ByteSequence).toByteArray(), 1, keyProto.outputPrefix.toByteArray()
                    )
                }
                // Reached only after the probe succeeded. The provider that served this cipher is
                // handed to the primitive.
                val cipher: Cipher = ProviderAead.newCipher()
                return ProviderAead(
                    (keyProto.keyBytes.data as ByteSequence).toByteArray(),
                    keyProto.outputPrefix.toByteArray(),
                    cipher.getProvider()
                )
            }

            11 -> {
                val keyProto: KmsKey = key as KmsKey
                KmsClientRegistry.lookup(
                    keyProto.parameters.keyUri
                )
            }

            else -> {
                val keyProto: KmsEnvelopeKey = key as KmsEnvelopeKey
                KmsClientRegistry.lookup(
                    keyProto.parameters.kekUri
                )
            }
        }

        throw NullPointerException()
    }

    /**
     * Mode 14 parses KmsAeadKey templates, and any other mode parses KmsEnvelopeAeadKey templates.
     * A wrong type URL throws IllegalArgumentException. An unparsable value throws
     * GeneralSecurityException that wraps the cause.
     */
    override fun b(q: Q_2): KeyParams {
        when (mode) {
            14 -> {
                val oldProto: KeyTemplateProto = q.c as KeyTemplateProto
                if (!oldProto.getTypeUrl()
                        .equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")
                ) {
                    throw IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + oldProto.getTypeUrl())
                }
                try {
                    val keyFormat: KmsAeadFormatProto =
                        KmsAeadFormatProto.parseFrom(
                            oldProto.getValue(),
                            com.google.crypto.tink.shaded.protobuf.B.a()
                        )

                    return KmsParams(
                        keyFormat.getKeyUri(),
                        KmsVariantMapper.fromOutputPrefix(oldProto.getOutputPrefixType())
                    )
                } catch (e1: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e1)
                }
            }

            else -> {
                val oldProto: KeyTemplateProto = q.c as KeyTemplateProto
                if (!oldProto.getTypeUrl()
                        .equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")
                ) {
                    throw IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: " + oldProto.getTypeUrl())
                }
                try {
                    val keyFormat: KmsEnvelopeFormatProto =
                        KmsEnvelopeFormatProto.parseFrom(
                            oldProto.getValue(),
                            com.google.crypto.tink.shaded.protobuf.B.a()
                        )

                    return KmsEnvelopeConverter.fromFormat(
                        keyFormat,
                        oldProto.getOutputPrefixType()
                    )
                } catch (e1: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e1)
                }
            }
        }
    }

    /**
     * Mode 16 parses KmsAeadKey data, and any other mode parses KmsEnvelopeAeadKey data. The cast
     * to P_2 throws for any other T_2.
     */
    override fun d(keyProto: T_2): AppUtils {
        val key: P_2 = keyProto as P_2

        when (mode) {
            16 -> {
                if (key.a.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    try {
                        val format: KmsAeadKeyProto =
                            KmsAeadKeyProto.parseFrom(
                                key.c,
                                com.google.crypto.tink.shaded.protobuf.B.a()
                            )

                        // Only version 0 is accepted. Any other version is rejected even when it
                        // parses.
                        if (format.getVersion() != 0) {
                            throw GeneralSecurityException(
                                "KmsAeadKey are only accepted with version 0, got $format"
                            )
                        }
                        return KmsKey.create(
                            KmsParams(
                                format.getParams().getKeyUri(),
                                KmsVariantMapper.fromOutputPrefix(key.e)
                            ), key.f
                        )
                    } catch (e1: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing KmsAeadKey failed: ", e1)
                    }
                } else throw IllegalArgumentException(
                    "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey"
                )
            }

            else -> {
                if (key.a.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    try {
                        val format: KmsEnvelopeKeyProto =
                            KmsEnvelopeKeyProto.parseFrom(
                                key.c,
                                com.google.crypto.tink.shaded.protobuf.B.a()
                            )

                        // As with KmsAeadKey, only version 0 is accepted.
                        if (format.getVersion() != 0) {
                            throw GeneralSecurityException(
                                "KmsEnvelopeAeadKeys are only accepted with version 0, got $format"
                            )
                        }
                        return KmsEnvelopeKey.create(
                            KmsEnvelopeConverter.fromFormat(
                                format.getParams(), key.e
                            ), key.f
                        )
                    } catch (e1: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e1)
                    }
                } else {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey"
                    )
                }
            }
        }
    }

    /**
     * Only logs the result and changes no state.
     */
    override fun onActivityResult(result: Any) {
        Timber.tag("e").d(
            androidx.datastore.preferences.protobuf.a_2.j(
                (result as ActivityResult).a, "onActivityResult: result = [", "]"
            )
        )
    }
}
