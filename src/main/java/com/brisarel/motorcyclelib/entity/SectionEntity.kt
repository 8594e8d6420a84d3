/*
 * Pairs a title string with a list of File entries as one section.
 */
package com.brisarel.motorcyclelib.entity

data class SectionEntity(val title:String,val list:List<File>)
