package com.jalnenor.common_repository;

public final class R {
  private R() {}

  public static final class string {
    public static final int comment_error_4004 = 2131951852;

    public static final int comment_error_4005 = 2131951853;

    public static final int comment_error_4006 = 2131951854;

    public static final int comment_error_4007 = 2131951855;

    public static final int comment_error_4009 = 2131951856;

    public static final int comment_error_4010 = 2131951857;

    public static final int comment_error_4011 = 2131951858;

    public static final int comment_error_4014 = 2131951859;

    public static final int comment_error_4015 = 2131951860;

    public static final int fence_name_already_exists = 2131952233;

    public static final int host_error_tips = 2131952363;

    public static final int uniform_prompt1 = 2131953633;

    public static final int uniform_prompt10 = 2131953634;

    public static final int uniform_prompt11 = 2131953635;

    public static final int uniform_prompt12 = 2131953636;

    public static final int uniform_prompt13 = 2131953637;

    public static final int uniform_prompt14 = 2131953638;

    public static final int uniform_prompt15 = 2131953639;

    public static final int uniform_prompt16 = 2131953640;

    public static final int uniform_prompt17 = 2131953641;

    public static final int uniform_prompt18 = 2131953642;

    public static final int uniform_prompt19 = 2131953643;

    public static final int uniform_prompt2 = 2131953644;

    public static final int uniform_prompt20 = 2131953645;

    public static final int uniform_prompt21 = 2131953646;

    public static final int uniform_prompt22 = 2131953647;

    public static final int uniform_prompt23 = 2131953648;

    public static final int uniform_prompt24 = 2131953649;

    public static final int uniform_prompt25 = 2131953650;

    public static final int uniform_prompt26 = 2131953651;

    public static final int uniform_prompt27 = 2131953652;

    public static final int uniform_prompt28 = 2131953653;

    public static final int uniform_prompt29 = 2131953654;

    public static final int uniform_prompt3 = 2131953655;

    public static final int uniform_prompt30 = 2131953656;

    public static final int uniform_prompt31 = 2131953657;

    public static final int uniform_prompt32 = 2131953658;

    public static final int uniform_prompt33 = 2131953659;

    public static final int uniform_prompt34 = 2131953660;

    public static final int uniform_prompt35 = 2131953661;

    public static final int uniform_prompt36 = 2131953662;

    public static final int uniform_prompt37 = 2131953663;

    public static final int uniform_prompt4 = 2131953664;

    public static final int uniform_prompt5 = 2131953665;

    public static final int uniform_prompt6 = 2131953666;

    public static final int uniform_prompt7 = 2131953667;

    public static final int uniform_prompt8 = 2131953668;

    public static final int uniform_prompt9 = 2131953669;

    private string() {}
  }
}
