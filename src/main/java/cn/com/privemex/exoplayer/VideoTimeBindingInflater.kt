/*
 * Exposes FragmentVideoTimeBinding.inflate as a function of inflater, optional parent and attach
 * flag.
 */
package cn.com.privemex.exoplayer

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.privemex.exoplayer.databinding.FragmentVideoTimeBinding

private object VideoTimeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoTimeBinding by FragmentVideoTimeBinding::inflate
