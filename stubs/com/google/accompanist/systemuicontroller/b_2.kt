// Stand-in for accompanist's shrunk system UI controller type b_2: the search theme's system-bar
// lambda keeps its controller under this type; it calls no member of it.
package com.google.accompanist.systemuicontroller

interface b_2
