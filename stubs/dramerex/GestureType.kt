// Stand-in for an ads SDK type the copied ads bridge code names but the tree does not hold: the gestures that open the ad inspector.
package dramerex

enum class GestureType {
    SHAKE,
    FLICK,
    NONE,
}
