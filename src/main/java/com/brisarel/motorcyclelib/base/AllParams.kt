package com.brisarel.motorcyclelib.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable list of AllParamsItem entries, for passing through an Intent or Bundle.
 */
@Parcelize
class AllParams(
) : ArrayList<AllParamsItem>(), Parcelable {
}
