package com.example.multicapacityProcess;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int spinner=0x7f070000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int columnWidth=0x7f040004;
        public static final int pointheight=0x7f040003;
        public static final int pointwidth=0x7f040002;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int b=0x7f020001;
        public static final int bj=0x7f020002;
        public static final int button=0x7f020003;
        public static final int button2=0x7f020004;
        public static final int c=0x7f020005;
        public static final int d=0x7f020006;
        public static final int e=0x7f020007;
        public static final int f=0x7f020008;
        public static final int fl1=0x7f020009;
        public static final int fl2=0x7f02000a;
        public static final int flsel=0x7f02000b;
        public static final int fxk1=0x7f02000c;
        public static final int g=0x7f02000d;
        public static final int gypz=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int jh=0x7f020010;
        public static final int jt=0x7f020011;
        public static final int jtk=0x7f020012;
        public static final int jz=0x7f020013;
        public static final int lslk=0x7f020014;
        public static final int pj=0x7f020015;
        public static final int points1=0x7f020016;
        public static final int points2=0x7f020017;
        public static final int ssh=0x7f020018;
        public static final int syselect1=0x7f020019;
        public static final int sz1=0x7f02001a;
        public static final int sz2=0x7f02001b;
        public static final int szsel=0x7f02001c;
        public static final int tb=0x7f02001d;
        public static final int tb1=0x7f02001e;
        public static final int tb2gai=0x7f02001f;
        public static final int tj1=0x7f020020;
        public static final int tj2=0x7f020021;
        public static final int tjsel=0x7f020022;
        public static final int tzk=0x7f020023;
        public static final int xrz=0x7f020024;
        public static final int xrz1=0x7f020025;
        public static final int zysel=0x7f020026;
    }
    public static final class id {
        public static final int B1=0x7f090085;
        public static final int B2=0x7f090086;
        public static final int B3=0x7f090087;
        public static final int But1=0x7f090024;
        public static final int But2=0x7f090029;
        public static final int But3=0x7f09002e;
        public static final int But4=0x7f090033;
        public static final int But5=0x7f09003d;
        public static final int But6=0x7f090042;
        public static final int But7=0x7f090047;
        public static final int But8=0x7f090038;
        public static final int But9=0x7f09004c;
        public static final int Button01=0x7f09003e;
        public static final int Button02=0x7f09007c;
        public static final int Button03=0x7f090025;
        public static final int Button04=0x7f090039;
        public static final int Button05=0x7f09002a;
        public static final int Button06=0x7f09004d;
        public static final int Button07=0x7f09002f;
        public static final int Button09=0x7f090034;
        public static final int Button10=0x7f090082;
        public static final int Button11=0x7f090043;
        public static final int Button14=0x7f090048;
        public static final int Button15=0x7f090020;
        public static final int FrameLayoutsy=0x7f09005e;
        public static final int ImageView01=0x7f09003a;
        public static final int ImageView02=0x7f090021;
        public static final int ImageView03=0x7f090026;
        public static final int ImageView04=0x7f09002b;
        public static final int ImageView05=0x7f090030;
        public static final int ImageView06=0x7f09003f;
        public static final int ImageView07=0x7f090044;
        public static final int ImageView08=0x7f090035;
        public static final int ImageView09=0x7f090049;
        public static final int LinearLayoutsy=0x7f090000;
        public static final int RadioButton01=0x7f090065;
        public static final int RadioButton02=0x7f090066;
        public static final int TextView01=0x7f09003b;
        public static final int TextView02=0x7f09003c;
        public static final int TextView03=0x7f090023;
        public static final int TextView04=0x7f090022;
        public static final int TextView05=0x7f090027;
        public static final int TextView06=0x7f090028;
        public static final int TextView07=0x7f09002d;
        public static final int TextView08=0x7f09002c;
        public static final int TextView09=0x7f090032;
        public static final int TextView10=0x7f090031;
        public static final int TextView11=0x7f090040;
        public static final int TextView12=0x7f090041;
        public static final int TextView13=0x7f090046;
        public static final int TextView14=0x7f090045;
        public static final int TextView15=0x7f090036;
        public static final int TextView16=0x7f090037;
        public static final int TextView17=0x7f09004a;
        public static final int TextView18=0x7f09004b;
        public static final int TextView23=0x7f090054;
        public static final int TextView24=0x7f090055;
        public static final int TextView25=0x7f090056;
        public static final int TextView26=0x7f090057;
        public static final int action_settings=0x7f090088;
        public static final int button1=0x7f090067;
        public static final int button1111=0x7f09004e;
        public static final int button2=0x7f090051;
        public static final int editText1=0x7f09005b;
        public static final int fkbutton1=0x7f09005c;
        public static final int fkbutton2=0x7f09005d;
        public static final int grid1=0x7f090007;
        public static final int grid10=0x7f090010;
        public static final int grid2=0x7f090008;
        public static final int grid21=0x7f090011;
        public static final int grid22=0x7f090012;
        public static final int grid3=0x7f090009;
        public static final int grid31=0x7f090013;
        public static final int grid32=0x7f090014;
        public static final int grid33=0x7f090015;
        public static final int grid4=0x7f09000a;
        public static final int grid5=0x7f09000b;
        public static final int grid6=0x7f09000c;
        public static final int grid7=0x7f09000d;
        public static final int grid8=0x7f09000e;
        public static final int grid81=0x7f090016;
        public static final int grid82=0x7f090017;
        public static final int grid83=0x7f090018;
        public static final int grid84=0x7f090019;
        public static final int grid85=0x7f09001a;
        public static final int grid86=0x7f09001b;
        public static final int grid87=0x7f09001c;
        public static final int grid88=0x7f09001d;
        public static final int grid9=0x7f09000f;
        public static final int gridView1=0x7f090068;
        public static final int gridView11=0x7f090070;
        public static final int gridView12=0x7f090071;
        public static final int gridView13=0x7f090072;
        public static final int gridView14=0x7f090073;
        public static final int gridView15=0x7f090074;
        public static final int gridView16=0x7f090075;
        public static final int gridView17=0x7f090076;
        public static final int gridView18=0x7f090077;
        public static final int gridView19=0x7f090078;
        public static final int gridView20=0x7f090079;
        public static final int image1=0x7f090069;
        public static final int imageView1=0x7f09006f;
        public static final int imageView11=0x7f09006b;
        public static final int imageView12=0x7f09006c;
        public static final int imageView21=0x7f09004f;
        public static final int imageView22=0x7f090050;
        public static final int imagetj=0x7f09007a;
        public static final int imagetj1=0x7f09007b;
        public static final int imagetj2=0x7f09007d;
        public static final int imagetj3=0x7f09007e;
        public static final int imagetj4=0x7f09007f;
        public static final int imagetj5=0x7f090080;
        public static final int imagetj6=0x7f090081;
        public static final int imagetj7=0x7f090083;
        public static final int imagetj8=0x7f090084;
        public static final int jtimage1=0x7f09001e;
        public static final int jttext2=0x7f09001f;
        public static final int p2=0x7f09005f;
        public static final int radioGroupMain=0x7f090001;
        public static final int radioGroupsc=0x7f090060;
        public static final int radiob1=0x7f090061;
        public static final int radiob2=0x7f090062;
        public static final int radiob3=0x7f090063;
        public static final int radiob4=0x7f090064;
        public static final int radiom1=0x7f090002;
        public static final int radiom2=0x7f090003;
        public static final int radiom3=0x7f090004;
        public static final int radiom4=0x7f090005;
        public static final int scrollView1=0x7f090006;
        public static final int text2=0x7f09006a;
        public static final int textView1=0x7f090058;
        public static final int textView11=0x7f09006d;
        public static final int textView111=0x7f09006e;
        public static final int textView2=0x7f090059;
        public static final int textView21=0x7f090052;
        public static final int textView22=0x7f090053;
        public static final int textView3=0x7f09005a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int assortement_type=0x7f030001;
        public static final int assortement_type2=0x7f030002;
        public static final int assortement_type3=0x7f030003;
        public static final int assortement_type32=0x7f030004;
        public static final int assortement_type33=0x7f030005;
        public static final int assortement_type3_3=0x7f030006;
        public static final int assortement_type8=0x7f030007;
        public static final int assortement_type_item=0x7f030008;
        public static final int assortment=0x7f030009;
        public static final int assortment_page_type=0x7f03000a;
        public static final int fankui=0x7f03000b;
        public static final int home_page=0x7f03000c;
        public static final int home_page_item=0x7f03000d;
        public static final int home_page_type=0x7f03000e;
        public static final int illustrated_handbook=0x7f03000f;
        public static final int illustrated_handbook_type=0x7f030010;
        public static final int intercalate=0x7f030011;
        public static final int mingxie=0x7f030012;
        public static final int title=0x7f030013;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
