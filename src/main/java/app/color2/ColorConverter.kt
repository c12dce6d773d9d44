/*
 * Converts a ColorValue between two color spaces, with the pair and direction fixed by the integer
 * code given at construction. Each even code maps one space to another and the next odd code maps
 * back, e.g. 0 turns sRGB into linear sRGB and 1 does the reverse. Forward steps call colorkt
 * factories, while several reverse steps compute inline. Input is cast to the type the code
 * expects, so a mismatched value throws ClassCastException.
 */
package app.color2

import colors.ColorValue
import app.conversion.Converter
import app.illuminant.WhitePoint
import androidx.credentials.n_2
import dev.kdrag0n.colorkt.rgb.LinearSrgb
import dev.kdrag0n.colorkt.tristimulus.CieXyz
import dev.kdrag0n.colorkt.tristimulus.CieXyzAbs
import dev.kdrag0n.colorkt.ucs.lab.CieLab
import dev.kdrag0n.colorkt.ucs.lab.Oklab
import dev.kdrag0n.colorkt.ucs.lab.Srlab2
import dev.kdrag0n.colorkt.ucs.lch.CieLch
import dev.kdrag0n.colorkt.ucs.lch.Oklch
import dev.kdrag0n.colorkt.ucs.lch.Srlch2

class ColorConverter(val conversion: Int) : Converter {

    override fun convert(it: ColorValue): ColorValue =
        when (conversion) {
            // RGB -- sRGB + Linear RGB
            0 -> LinearSrgb.d.fromSrgb(it as Srgb)
            // The same companion function a is applied to each linear channel separately to build
            // the sRGB value.
            1 -> {
                val srgb = it as LinearSrgb
                Srgb(
                    LinearSrgb.Companion.a(srgb.a),
                    LinearSrgb.Companion.a(srgb.b),
                    LinearSrgb.Companion.a(srgb.c),
                )
            }
            // RGB -- CIE XYZ
            2 -> CieXyz.d.fromLinearSrgb(it as LinearSrgb)
            // A hand-written 3×3 matrix: each linear channel is a weighted sum of the XYZ fields
            // a, b and c, held here as x, y and z.
            3 -> {
                val xyz = it as CieXyz
                val x = xyz.a
                val y = xyz.b
                val z = xyz.c
                LinearSrgb(
                    -0.4985314095560159 * z + (-1.5371385127977162 * y + 3.2404541621141045 * x),
                    0.04155601753034983 * z + (1.8760108454466944 * y + -0.969266030505187 * x),
                    y * -0.2040259135167538 + x * 0.05564343095911474 + z * 1.0572251882231787,
                )
            }
            // CIE XYZ -- CIE XYZ absolute
            4 -> CieXyzAbs.d.fromRel(it as CieXyz, 200.0)
            // Divides each field by 200.0, the same factor case 4 passes to fromRel.
            5 -> {
                val abs = it as CieXyzAbs
                CieXyz(abs.a / 200.0, abs.b / 200.0, abs.c / 200.0)
            }
            // CIE XYZ -- CIE L*a*b*
            6 -> {
                CieLab.e.fromXyz(it as CieXyz, WhitePoint.standard)
            }

            7 -> {
                val lab = it as CieLab
                // With a = 100, fy = (100 + 16) / 116 = 1.0; b / 500 is added to fy for the first
                // output and c / 200 subtracted for the third, and each goes through the companion
                // a and is scaled by the matching field of white.
                val fy = (lab.a + 16.0) / 116.0
                val white = lab.d
                CieXyz(
                    CieLab.Companion.a(lab.b / 500.0 + fy) * white.a,
                    CieLab.Companion.a(fy) * white.b,
                    CieLab.Companion.a(fy - lab.c / 200.0) * white.c,
                )
            }
            // RGB -- Oklab
            8 -> Oklab.d.fromLinearSrgb(it as LinearSrgb)
            9 -> (it as Oklab).e() // Oklab -> Linear sRGB
            // CIE XYZ -- Oklab
            10 -> Oklab.d.fromXyz(it as CieXyz)
            11 -> { // Oklab -> CIE XYZ
                val oklab = it as Oklab
                val l = oklab.a
                val a = oklab.b
                val b = oklab.c
                // The three roots are cubed, then mixed by a matrix; with a and b both 0 every
                // root equals l, so the second output is l³ × (1.1122568696 − 0.0405801784 −
                // 0.0716766787) ≈ 1.0000000125 × l³.
                val lRoot = 0.2158037573 * b + (0.3963377774 * a + l)
                val lCubed = lRoot * lRoot * lRoot
                val mRoot = l - 0.1055613458 * a - 0.0638541728 * b
                val mCubed = mRoot * mRoot * mRoot
                val sRoot = l - a * 0.0894841775 - b * 1.291485548
                val sCubed = sRoot * sRoot * sRoot
                CieXyz(
                    0.281256149 * sCubed + (1.2270138511 * lCubed - 0.5577999807 * mCubed),
                    1.1122568696 * mCubed + -0.0405801784 * lCubed - 0.0716766787 * sCubed,
                    sCubed * 1.5861632204 + (lCubed * -0.0763812845 - mCubed * 0.4214819784),
                )
            }
            // RGB -- SRLAB2
            12 -> Srlab2.d.fromLinearSrgb(it as LinearSrgb) // Linear sRGB -> SRLAB2
            13 -> { // SRLAB2 -> Linear sRGB
                val srlab = it as Srlab2
                // The first field is scaled by 0.01, so 100 becomes 1.0; with a and b at 0, c1, c2
                // and c3 are equal and the first row's weights sum to 1.000141, giving nearly
                // equal channels.
                val l = srlab.a * 0.01
                val a = srlab.b
                val b = srlab.c
                val c1 = Srlab2.Companion.a(0.000456344 * b + (0.000904127 * a + l))
                val c2 = Srlab2.Companion.a(l - a * 0.000533159 - 0.000269178 * b)
                val c3 = Srlab2.Companion.a(l - b * 0.0058)
                LinearSrgb(
                    5.435679 * c1 - 4.599131 * c2 + 0.163593 * c3,
                    2.327977 * c2 + -1.16809 * c1 - 0.159798 * c3,
                    c3 * 1.160644 + (c1 * 0.03784 - c2 * 0.198564),
                )
            }
            // CIE L*a*b* -- CIE L*C*h*
            14 -> CieLch.e.fromCieLab(it as CieLab) // CIE L*a*b* -> CIE L*C*h*
            15 -> { // CIE L*C*h* -> CIE L*a*b*
                val lch = it as CieLch
                // The first field and the fourth field d are copied unchanged; the two middle
                // fields come from n_2.m and n_2.n applied to the whole value, as in case 17 and
                // the fallback.
                CieLab(lch.a, n_2.m(lch), n_2.n(lch), lch.d)
            }
            // Oklab -- Oklch
            16 -> Oklch.d.fromOklab(it as Oklab) // Oklab -> Oklch
            17 -> { // Oklch -> Oklab
                val oklch = it as Oklch
                Oklab(oklch.a, n_2.m(oklch), n_2.n(oklch))
            }
            // Srlab2 -- Srlch2
            18 -> Srlch2.d.fromSrlab2(it as Srlab2) // Srlab2 -> Srlch2
            else -> { // Srlch2 -> Srlab2
                // Every code outside 0 to 18, negatives included, lands here, so an unknown code
                // fails only at this cast when the input is not an Srlch2.
                val srlch = it as Srlch2
                Srlab2(srlch.a, n_2.m(srlch), n_2.n(srlch))
            }
        }
}
